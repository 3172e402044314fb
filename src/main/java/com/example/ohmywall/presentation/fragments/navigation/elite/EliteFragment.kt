/*
 * Shows the elite wallpaper screen. It inflates a view binding and switches between a shimmering
 * sale button and a title based on the discount flag and paid status. It then fills the list with
 * a categories adapter built from the global lists in Constants. The fragment serves as the
 * adapter's category and wallpaper click listener. Category taps open a wallpaper list screen.
 * Wallpaper taps pass through an ad gate before proceedNext stores the list in the activity-scoped
 * view model and opens the preview. onResume uses the adapter, so setEvents must already have run
 * in onViewCreated.
 */
package com.example.ohmywall.presentation.fragments.navigation.elite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.AdClickCounter
import com.example.ohmywall.ads.data.applovin.MaxInterstitialAds
import com.example.ohmywall.common.interfaces.EliteCategoryClicked
import com.example.ohmywall.common.interfaces.EliteWallpaperClicked
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.model.EliteCategoriesModel
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.databinding.FragmentEliteBinding
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.example.ohmywall.presentation.fragments.navigation.elite.list.EliteCategoriesListAdapter
import com.example.ohmywall.presentation.fragments.navigation.elite.list.EliteWallpapersListAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EliteFragment : Fragment(),EliteCategoryClicked, EliteWallpaperClicked  {
    private var _binding: FragmentEliteBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it, so
     * only touch views in between.
     */
    private val binding get() = _binding!!
    // Shared with the activity so other screens see the same wallpaper list
    private val eliteViewModel: EliteViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Assigned only in setEvents, so onResume relies on onViewCreated having run first.
     */
    private lateinit var adapter: EliteCategoriesListAdapter
    private var wallpaperAdapter: EliteWallpapersListAdapter? = null
    /**
     * Replaced in onViewCreated by the same list object held in Constants, not a copy.
     */
    private var wallpapers = ArrayList<EliteWallpapersModel>()
    private var categories = ArrayList<EliteCategoriesModel>()
    var favoriteEliteWallpapers: ArrayList<EliteWallpapersModel> = arrayListOf()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEliteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an unpaid user with the offer enabled sees the sale button; in every other case the
        // title shows instead.
        if (Constants.discountOfferEnabled){
            if (AdConfig.isPaidUser()) {
                binding.SaleButton.visibility = View.GONE
                binding.title.visibility = View.VISIBLE

            }else{
                binding.SaleButton.visibility = View.VISIBLE
                binding.title.visibility = View.GONE
            }
        }else{
            binding.SaleButton.visibility = View.GONE
            binding.title.visibility = View.VISIBLE
        }
        // The shimmer starts even when the sale button is hidden.
        binding.SaleButton.startShimmerAnimation()
        binding.appCompatButton.setOnClickListener {
            findNavController().navigate(R.id.discountFragment)
        }
        // These are plain reference assignments, so the adapter reads the Constants lists directly
        // and later changes to them show up after a refresh.
        wallpapers = Constants.eliteWallpapersList
        categories = Constants.eliteCategoriesList
        setEvents()
    }
    private fun setEvents() {
        // The fragment is passed twice, once as the category click listener and once as the
        // wallpaper click listener.
        adapter = EliteCategoriesListAdapter(categories, wallpapers, this,this)
        binding.wallpapersRV.adapter = adapter
        binding.more.setOnClickListener {
            findNavController().navigate(R.id.settingFragment)
        }
        binding.SearchElite.setOnClickListener {
            findNavController().navigate(R.id.action_eliteFragment_to_eliteSearchFragment)
        }

    }

    override fun onEliteCategoryItemClicked(
        item: EliteCategoriesModel,
        position: Int
    ) {
        // Fade animations are used both when entering and when popping back.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()
        // The category is always the fixed string "Elite"; the tapped item and position come from
        // the adapter callback.
        val bundle = bundleOf(
            "subCategory" to item.cat_name,
            "category" to "Elite",
            "position" to position
        )
        findNavController().navigate(
            R.id.eliteWallpapersListFragment,
            bundle,
            navOptions
        )
    }
    override fun onResume() {
        super.onResume()
        // This assumes the host activity's layout contains bottom_navigation_view; without it,
        // this line throws.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation_view).menu.findItem(R.id.elite_nav).isChecked = true
        // Redraws the list when returning to the screen, so changes made to the shared lists
        // elsewhere are shown.
        adapter.notifyDataSetChanged()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until onCreateView runs again.
        _binding = null
    }
    /**
     * Paid users go straight to the preview. For unpaid users, an ad is shown only when
     * AdClickCounter allows it. Otherwise navigation happens at once and the counter is
     * incremented.
     */
    override fun onEliteWallpaperItemClicked(item: EliteWallpapersModel, position: Int, isBlurred: Boolean) {
        if (AdConfig.isPaidUser()){
            proceedNext(position,item)
        }else{
            if (AdClickCounter.shouldShowAd()) {
                // Load and show the ad
                MaxInterstitialAds.showInterstitialAd(
                    requireActivity(),
                    object : MaxAdListener {
                        // Navigation waits for the ad to close, so the load, display and click
                        // events do nothing here.
                        override fun onAdLoaded(ad: MaxAd) {
                        }

                        override fun onAdDisplayed(ad: MaxAd) {
                        }

                        override fun onAdClicked(ad: MaxAd) {
                        }

                        override fun onAdHidden(ad: MaxAd) {
                            proceedNext(position, item)
                        }

                        // When loading or showing fails, the user still moves on, so the tap is
                        // never lost.
                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                            proceedNext(position, item)
                        }

                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                            proceedNext(position, item)
                        }
                    }
                )
            } else {
                proceedNext(position, item)
                // Increment the counter only if the ad isn't shown
                AdClickCounter.increment()
            }
        }

    }

    /**
     * Search results are not handled on this screen.
     */
    override fun onEliteWallpaperItemClickedSearch(item: EliteWallpapersModel, position: Int,compressUrl:String,hDUrl:String) {
    }

    /**
     * Unlike the category bundle, this bundle adds "from" set to "main".
     */
    fun proceedNext(position:Int,item: EliteWallpapersModel){
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()
        val bundle = bundleOf(
            "subCategory" to item.cat_name,
            "category" to "Elite",
            "position"  to position,
            "from" to "main"
        )
        // The whole list goes into the activity-scoped view model before navigating; the bundle
        // carries only names and the position.
        eliteViewModel.updateEliteWallpapers(wallpapers)
        findNavController().navigate(
            R.id.wallpaperPreviewFragment,
            bundle,
            navOptions
        )
    }

}
