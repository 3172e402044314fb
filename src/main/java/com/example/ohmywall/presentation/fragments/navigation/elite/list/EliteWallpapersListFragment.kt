/*
 * Shows one elite subcategory as a two-column grid and opens the preview screen when a wallpaper
 * is tapped. onCreateView reads the subcategory name from the arguments. initObservers then
 * filters the global Constants.eliteWallpapersList by that name, and addNullValuesInsideArray
 * builds the adapter list with a null after every fourth wallpaper, which the span lookup in
 * onViewCreated stretches across both columns. Pull to refresh repeats the filter in a shuffled
 * order. A tap hands updatedWallpaperListForNavigationElite to the activity-scoped EliteViewModel
 * and navigates to wallpaperPreviewFragment, either at once for paid users or after a rewarded or
 * interstitial ad decision.
 */
package com.example.ohmywall.presentation.fragments.navigation.elite.list

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.AdClickCounter
import com.example.ohmywall.ads.data.applovin.MaxInterstitialAds
import com.example.ohmywall.ads.data.applovin.MaxRewardAds
import com.example.ohmywall.common.interfaces.EliteWallpaperClicked
import com.example.ohmywall.common.interfaces.OnDayNightStateChanged
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.databinding.FragmentEliteWallpapersListBinding
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.example.ohmywall.presentation.fragments.navigation.elite.EliteViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EliteWallpapersListFragment : Fragment(), EliteWallpaperClicked, OnDayNightStateChanged {
    private var _binding: FragmentEliteWallpapersListBinding? = null
    /**
     * Non-null view of _binding; reading it while _binding is null throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private var incomingPosition = 0
    /**
     * Scoped to the activity, so the list passed to updateEliteWallpapers lives in a view model
     * that outlives this fragment when it navigates away, and other fragments using the activity
     * as owner get the same instance.
     */
    private val eliteViewModel by viewModels<EliteViewModel>(ownerProducer = { requireActivity() })
    private lateinit var adapter: EliteWallpapersListAdapter

    private var removeBlur = false
    /**
     * Snapshot of Constants.eliteWallpapersList taken in initObservers; refresh filters this copy,
     * so later changes to the global list are not picked up until the view is created again.
     */
    private var wallpapers: ArrayList<EliteWallpapersModel> = arrayListOf()
    private var categoryWallpapers: ArrayList<EliteWallpapersModel> = arrayListOf()
    /**
     * List handed to the view model on every tap: the filtered wallpapers without null separators,
     * in the same order as the grid, shuffled after a refresh.
     */
    private var updatedWallpaperListForNavigationElite: ArrayList<EliteWallpapersModel> = arrayListOf()

    private var subCategoryName = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEliteWallpapersListBinding.inflate(inflater, container, false)
        arguments?.let {
            // Falls back to "nature" only when an arguments bundle exists but holds no string
            // under this key.
            subCategoryName = it.getString("subCategory") ?: "nature"
            incomingPosition = it.getInt("position")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls use binding, which onCreateView has already inflated; initObservers attaches
        // the first adapter.
        setEvents()
        initObservers()

        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Every fifth position takes both columns: positions 4, 9, 14 and so on span 2,
                // and all others span 1. These are exactly the slots where
                // addNullValuesInsideArray inserts null (after items 0-3, then 5-8), so each null
                // entry fills a whole row.
                return if ((position + 1) % 5 == 0) 2 else 1
            }
        }
        binding.wallpapersRV.layoutManager = gridLayoutManager
    }

    private fun initObservers() {

        wallpapers = ArrayList(Constants.eliteWallpapersList)
        // Case-insensitive match, so a cat_name of "Nature" matches a subCategoryName of "nature".
        val filteredList = wallpapers.filter { it.cat_name.equals(subCategoryName, ignoreCase = true) }
        categoryWallpapers = ArrayList(filteredList)

        // Copy taken before addNullValuesInsideArray clears categoryWallpapers; it holds the filtered
        // wallpapers without nulls for the preview screen.
        val previewList = ArrayList(categoryWallpapers)

        addNullValuesInsideArray(categoryWallpapers)
        // Counts the real wallpapers only; with 8 matches the adapter holds 10 entries but the
        // counter shows 8.
        binding.counter.text = filteredList.size.toString()
        updatedWallpaperListForNavigationElite = previewList
    }

    /**
     * Builds a new adapter on each call instead of updating the old one, so initObservers and
     * every refresh replace the RecyclerView's adapter outright. Example: 9 wallpapers give
     * [w0..w3, null, w4..w7, null, w8], 11 entries; fewer than 4 wallpapers give no null at all.
     */
    private fun addNullValuesInsideArray(list: ArrayList<EliteWallpapersModel>) {
        val resultList: ArrayList<EliteWallpapersModel?> = ArrayList()
        for (i in list.indices) {
            resultList.add(list[i])
            // Adds the null after the 4th, 8th, 12th item, never before the first item and never
            // after a trailing group of fewer than four.
            if ((i + 1) % 4 == 0) {
                resultList.add(null)
            }
        }

        // Empties the caller's list; categoryWallpapers is always empty after this call.
        list.clear()
        // Passing this as the click listener routes adapter taps to onEliteWallpaperItemClicked.
        adapter = EliteWallpapersListAdapter(resultList, this, true)
        binding.wallpapersRV.adapter = adapter

    }

    private fun setEvents() {
        binding.title.text = subCategoryName
        // Runs on the fragment's lifecycle scope, so the call is cancelled when the fragment is
        // destroyed; its result is not read in this file.
        lifecycleScope.launch {
            eliteViewModel.getEliteWallpapers()
        }
        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.refresh.setOnRefreshListener {
            // Filters the wallpapers snapshot again and shuffles it, so each pull gives a new
            // random order of the same set.
            categoryWallpapers = ArrayList(wallpapers
                .filter { it.cat_name.equals(subCategoryName, ignoreCase = true) }
                .shuffled())
            // Copied before addNullValuesInsideArray clears categoryWallpapers, so the preview gets the
            // same shuffled order the grid shows.
            updatedWallpaperListForNavigationElite = ArrayList(categoryWallpapers)
            Log.d("WallpaperPreview", "Wallpapers Refreshed: ${categoryWallpapers.size}")
            Log.d("WallpaperPreview", "Assigned to updatedWallpaperListForNavigationElite: ${updatedWallpaperListForNavigationElite.size}")

            addNullValuesInsideArray(categoryWallpapers)
            // Stops the spinner right away, since the rebuild above runs synchronously on the main
            // thread.
            binding.refresh.isRefreshing = false
        }
    }


    /**
     * Three routes lead to the same navigation: paid users go straight to the preview, free users
     * tapping a blurred item must earn a reward first, and other free taps go through the
     * interstitial counter. Each route calls updateEliteWallpapers just before navigate, so the
     * view model holds the current grid order when the preview opens.
     */
    override fun onEliteWallpaperItemClicked(
        item: EliteWallpapersModel,
        position: Int,
        isBlurred: Boolean

    ) {
        if (AdConfig.isPaidUser) {
            val options = NavOptions.Builder()
                .setEnterAnim(R.anim.fade_in)
                .setExitAnim(R.anim.fade_out)
                .setPopEnterAnim(R.anim.fade_in)
                .setPopExitAnim(R.anim.fade_out)
                .build()
            // Arguments sent to wallpaperPreviewFragment: subCategory from the tapped item, a
            // fixed "Elite" category and "main" origin, and the tapped position.
            val bundle = Bundle().apply {
                putString("subCategory", item.cat_name)
                putString("category", "Elite")
                putInt("position", position)
                putString("from", "main")

            }
            eliteViewModel.updateEliteWallpapers(updatedWallpaperListForNavigationElite)
            findNavController().navigate(
                R.id.wallpaperPreviewFragment,
                bundle,
                options
            )
        } else {
            if (isBlurred) {
                Log.d(
                    "WallpaperPreview",
                    "onEliteWallpaperItemClicked: isBlurred: $isBlurred "
                )
                // For a blurred item, navigation happens only in onUserRewarded. If the ad is
                // closed without a reward or fails to load or display, the tap ends there and the
                // rewarded ad is only initialized again for the next attempt.
                MaxRewardAds.showAd(object : MaxRewardedAdListener {
                    override fun onAdHidden(ad: MaxAd) {
                        MaxRewardAds.initialize(
                            requireActivity(),
                            AdConfig.max_RewardAdId
                        )

                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        MaxRewardAds.initialize(
                            requireActivity(),
                            AdConfig.max_RewardAdId
                        )
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        MaxRewardAds.initialize(
                            requireActivity(),
                            AdConfig.max_RewardAdId
                        )
                    }

                    override fun onAdDisplayed(ad: MaxAd) {

                    }

                    override fun onAdClicked(ad: MaxAd) {}
                    override fun onAdLoaded(ad: MaxAd) {

                    }

                    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                        Log.d("WallpaperPreview", "onUserRewarded")
                        // Posting to the main looper puts the navigation on the main thread,
                        // whatever thread delivers the reward callback.
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            val options = NavOptions.Builder()
                                .setEnterAnim(R.anim.fade_in)
                                .setExitAnim(R.anim.fade_out)
                                .setPopEnterAnim(R.anim.fade_in)
                                .setPopExitAnim(R.anim.fade_out)
                                .build()
                            val bundle = Bundle().apply {
                                putString("subCategory", item.cat_name)
                                putString("category", "Elite")
                                putInt("position", position)
                                putString("from", "main")

                            }
                            eliteViewModel.updateEliteWallpapers(updatedWallpaperListForNavigationElite)
                            findNavController().navigate(
                                R.id.wallpaperPreviewFragment,
                                bundle,
                                options
                            )
                        }
                    }

                })
            }else {
               //  normal elite case
                if (AdClickCounter.shouldShowAd()) {
                    // When the counter says an ad is due, the interstitial path runs and the
                    // counter is not incremented here; otherwise the else branch increments it and
                    // navigates at once.
                    MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {
                        override fun onAdLoaded(ad: MaxAd) {

                        }

                        override fun onAdDisplayed(ad: MaxAd) {

                        }

                        // Navigation waits until the interstitial is dismissed, or goes at once when
                        // it fails to load or display, so the tap is not lost.
                        override fun onAdHidden(ad: MaxAd) = openPreview()

                        // Local helper on the anonymous listener, so the hidden, load-failed and
                        // display-failed callbacks share one navigation body.
                        fun openPreview() {
                            Log.d(
                                "WallpaperPreview",
                                "proceedNext: Sending Wallpapers: ${updatedWallpaperListForNavigationElite.size} "
                            )
                            val options = NavOptions.Builder()
                                .setEnterAnim(R.anim.fade_in)
                                .setExitAnim(R.anim.fade_out)
                                .setPopEnterAnim(R.anim.fade_in)
                                .setPopExitAnim(R.anim.fade_out)
                                .build()
                            val bundle = Bundle().apply {
                                putString("subCategory", item.cat_name)
                                putString("category", "Elite")
                                putInt("position", position)
                                putString("from", "main")

                            }
                            eliteViewModel.updateEliteWallpapers(updatedWallpaperListForNavigationElite)
                            findNavController().navigate(
                                R.id.wallpaperPreviewFragment,
                                bundle,
                                options
                            )
                        }

                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) = openPreview()

                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = openPreview()

                        override fun onAdClicked(ad: MaxAd) {

                        }

                    })
                } else {
                    // Counts this ad-free tap so that AdClickCounter.shouldShowAd can decide when
                    // the next interstitial is due.
                    AdClickCounter.increment()
                    val options = NavOptions.Builder()
                        .setEnterAnim(R.anim.fade_in)
                        .setExitAnim(R.anim.fade_out)
                        .setPopEnterAnim(R.anim.fade_in)
                        .setPopExitAnim(R.anim.fade_out)
                        .build()
                    val bundle = Bundle().apply {
                        putString("subCategory", item.cat_name)
                        putString("category", "Elite")
                        putInt("position", position)
                        putString("from", "main")

                    }
                    eliteViewModel.updateEliteWallpapers(updatedWallpaperListForNavigationElite)
                    findNavController().navigate(
                        R.id.wallpaperPreviewFragment,
                        bundle,
                        options
                    )
                }


            }
        }
    }

    /**
     * Required by EliteWallpaperClicked; this screen gives search taps no behaviour.
     */
    override fun onEliteWallpaperItemClickedSearch(
        item: EliteWallpapersModel,
        position: Int,
        compressUrl: String,
        hDUrl: String
    ) {
        // do nothing

    }
    /**
     * Chooses dark status bar icons in light mode and light icons in dark mode, reading night mode
     * from the current configuration's uiMode.
     */
    private fun setDarkStatusBarIcons() {
        val window = requireActivity().window
        // Check if dark mode is enabled
        val isDarkMode = (resources.configuration.uiMode and
                android.content.res.Configuration.UI_MODE_NIGHT_MASK ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES)

        // On older releases, clearing with an inverted mask and setting with a bitwise or change
        // only the light-status-bar bit and keep every other systemUiVisibility flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11 (API 30) and above
            val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
            // Set light status bar appearance if dark mode is enabled, otherwise set dark status bar
            windowInsetsController.isAppearanceLightStatusBars = !isDarkMode
        } else {
            // For older APIs, use deprecated window flags
            if (isDarkMode) {
                // Remove light status bar flag (for dark mode)
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                        android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                // Add light status bar flag (for light mode)
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }
    override fun onResume() {
        super.onResume()
        setDarkStatusBarIcons() // Ensure correct status bar icon color when returning to fragment
    }

    /**
     * Recolours the list container, back button and title together so the header matches the list
     * background; it reads binding, so it throws if called while _binding is null.
     */
    override fun onDayNightApplied(state: Int) {
        // State 1 selects the day colours, anything else the night colours
        if (state == OnDayNightStateChanged.DAY) {
            binding.eliteList.setBackgroundColor(resources.getColor(R.color.background))
            binding.back.setBackgroundColor(resources.getColor(R.color.background))
            binding.title.setBackgroundColor(resources.getColor(R.color.background))
        } else {
            binding.eliteList.setBackgroundColor(resources.getColor(R.color.night))
            binding.back.setBackgroundColor(resources.getColor(R.color.night))
            binding.title.setBackgroundColor(resources.getColor(R.color.night))

        }
    }


}
