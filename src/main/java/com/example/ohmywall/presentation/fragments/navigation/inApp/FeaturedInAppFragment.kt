/*
 * Runs the purchase screen. The product list comes from Constants.inAppProducts, and a tap only
 * records the chosen product ID. Proceed looks that ID up in SkuDetailsStorage and hands the
 * details, with the source screen, to MainActivity's purchase launch. Back, restore, privacy
 * policy and terms of service are plain actions on the same screen.
 */
package com.example.ohmywall.presentation.fragments.navigation.inApp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.databinding.FragmentFeaturedInAppBinding
import com.example.ohmywall.presentation.activities.billing.SkuDetailsStorage
import com.example.ohmywall.presentation.activities.main.MainActivity
import com.example.ohmywall.presentation.activities.main.MainActivityViewModel

/**
 * The purchase screen. Callers pass the category under "Sub" and the source screen under "from".
 */
class FeaturedInAppFragment : Fragment(), InAppAdapter.listener {
    lateinit var binding: FragmentFeaturedInAppBinding
    /**
     * Holds the last product tapped; Proceed reads it, and a later tap replaces it.
     */
    private var selectedProductId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeaturedInAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = InAppAdapter(requireContext(), Constants.inAppProducts, this)

        binding.Back.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.proceedToPayment.setOnClickListener {
            val skuDetails = SkuDetailsStorage.skuDetailsMap[selectedProductId]
            // With no details for the chosen ID nothing is launched, and the error goes to logcat
            // under the Billing tag. The launch is also skipped, without a log, when the context
            // is not a MainActivity.
            if (skuDetails != null) {
                (context as? MainActivity)?.launchPurchase(skuDetails, arguments?.getString("from") ?: "")
            } else {
                Log.e("Billing", "SKU Details not found for ID: $selectedProductId")
            }
        }
        // Restoring asks the backend again for this device's purchases; MainActivity applies them.
        binding.RestoreBtn.setOnClickListener {
            // The cast throws if the host is not MainActivity. The view model comes from the
            // activity's store, so this is the same instance MainActivity holds.
            val activity = requireActivity() as MainActivity
            ViewModelProvider(activity)[MainActivityViewModel::class.java]
                .fetchPurchasedProducts(activity.getDeviceId(activity))
        }
        binding.PrivacyPolicy.setOnClickListener {
            // Opens the URL in whatever app handles ACTION_VIEW; startActivity throws if no app
            // does.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.privacyPolicy)))
        }
        binding.termsOfService.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.tos)))
        }
    }

    override fun onItemClicked(position: Int, name: String, productID: String) {
        selectedProductId = productID
    }
}
