/*
 * Shows a time-limited discount screen that lets the user buy the gift offer product. When the
 * view is created, it draws the window edge to edge and fills the titles from Constants. It then
 * starts a countdown to Constants.discountExpiryDate and picks the offer and full-price products
 * out of Constants.inAppProducts. The full price is shown struck through next to the offer price.
 * Tapping pay looks up the offer's cached SkuDetails and hands them to MainActivity to start the
 * purchase.
 */
package com.example.ohmywall.presentation.fragments.navigation.inApp

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.databinding.FragmentDiscountBinding
import com.example.ohmywall.presentation.activities.billing.ProductModel
import com.example.ohmywall.presentation.activities.billing.SkuDetailsStorage
import com.example.ohmywall.presentation.activities.main.MainActivity
import com.example.ohmywall.presentation.activities.main.SharedBillingViewModel

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

class DiscountFragment : Fragment() {
    lateinit var binding: FragmentDiscountBinding
    private lateinit var billingViewModel: SharedBillingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiscountBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.statusBarColor = Color.TRANSPARENT
        // Together with the transparent status bar, this lets the layout draw behind the system
        // bars.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        // Ensure the navigation bar remains always shown
        val windowInsetsController = WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView)

        // Make sure the navigation bar is always visible
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())

        // Set the appearance of status bars (if needed)
        windowInsetsController.isAppearanceLightStatusBars = false

        val activity = requireActivity() as ViewModelStoreOwner
        // Scoped to the activity, so every fragment of that activity that asks for it gets the
        // same instance.
        billingViewModel = ViewModelProvider(activity)[SharedBillingViewModel::class.java]

        var filteredList: List<ProductModel> = arrayListOf()
        binding.TittleDiscount.text=Constants.discountTittle
        binding.SubTittleDiscount.text=Constants.discountSubTittle

        // The countdown starts before the product lookup, so it runs even if that lookup fails
        // further down.
        expiryTime()
        // The offer is sorted first, whatever order Play answered in. The code below expects at
        // least two matches: index 0 is the offer and index 1 is the full-price item.
        filteredList = Constants.inAppProducts.filter {
            // Both names match as case-insensitive substrings, so any product whose title contains
            // either text also passes the filter.
            it.tittle.contains("Lifetime Gift Offer (OMW - Live Wallpaper 4k HD)", ignoreCase = true) ||
                    it.tittle.contains("Unlock All App (OMW - Live Wallpaper 4k HD)", ignoreCase = true)
        }
            .sortedByDescending { it.tittle.contains("Lifetime Gift Offer", ignoreCase = true) }


        // Remove everything inside (and including) parentheses using regex
        val tittle = filteredList[0].tittle.replace(Regex("\\(.*\\)"), "").trim()
        // The regex is greedy and runs from the first "(" to the last ")", so "Lifetime Gift Offer
        // (OMW - Live Wallpaper 4k HD)" becomes "Lifetime Gift Offer".
        binding.OfferTittle.text=tittle
        binding.discount.text=filteredList[1].price
        // Adding the flag with OR keeps any paint flags the view already has.
        binding.discount.paintFlags = binding.discount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.priceOffer.text=filteredList[0].price
        binding.Close.setOnClickListener {
                findNavController().popBackStack()
        }
        binding.DiscountPayment.setOnClickListener {
            // SkuDetails are looked up by the offer's productId; if none are cached, only an error
            // is logged and the user sees nothing.
            val skuDetails = SkuDetailsStorage.skuDetailsMap[filteredList[0].productId]
            if (skuDetails != null) {
                (context as? MainActivity)?.launchPurchase(skuDetails,"Elite")
            } else {
                Log.e("Billing", "SKU Details not found for ID: ${filteredList[0].productId}")
            }
        }
    }

    /**
     * Counts down to local midnight at the start of the expiry date, written as dd-MM-yyyy.
     */
    private fun expiryTime() {

            val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
            // If the date does not match the pattern, parse throws; if the date has passed, the
            // duration is zero or negative and CountDownTimer calls onFinish at once.
            val expiryDate =
                LocalDate.parse(Constants.discountExpiryDate, formatter).atStartOfDay(ZoneId.systemDefault()).toInstant()
                    .toEpochMilli() - System.currentTimeMillis()

            object : CountDownTimer(expiryDate, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // For example, 90061000 ms left shows 1 day, 1 hour, 1 min and 1 sec; each
                    // modulo keeps a unit within the range of the next larger one.
                    val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

                    // Update UI with formatted countdown
                    binding.days.text=days.toString()
                    binding.hours.text=hours.toString()
                    binding.mins.text=minutes.toString()
                    binding.secs.text=seconds.toString()
                }

                override fun onFinish() {
                    // Only clears the flag; the fields keep showing the last tick.
                    Constants.discountOfferEnabled=false
                }
            }.start()
        }

}
