/*
 * Shows a two-column grid of live wallpapers for one category, read from the "category" argument.
 * On view creation it asks the activity-scoped view model to load wallpapers. Its observer then
 * filters them by category, stores the full list in Constants.liveWallpapersList and rebuilds the
 * adapter with a null slot after every fourth item. A debounced scroll listener tells an optional
 * host listener whether the list has left its top. Pull-to-refresh shuffles the current list, and
 * a tapped item may show an interstitial before navigating to the preview screen with the item's
 * fields.
 */
package com.example.ohmywall.presentation.fragments.navigation.live.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.AdClickCounter
import com.example.ohmywall.ads.data.applovin.MaxInterstitialAds
import com.example.ohmywall.common.interfaces.LiveWallpaperClicked
import com.example.ohmywall.common.interfaces.RecyclerViewScrolled
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.model.LiveWallpapersModel
import com.example.ohmywall.databinding.FragmentLiveListBinding
import com.example.ohmywall.presentation.activities.main.AdConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LiveListFragment : Fragment(), LiveWallpaperClicked {
    lateinit var binding: FragmentLiveListBinding
    /**
     * Starts as the shared, unfiltered list, so a refresh before the first observer result
     * shuffles every wallpaper rather than only this category.
     */
    private var wallpapers = Constants.liveWallpapersList
    private var scrollDebounceJob: Job? = null
    private var totalScrollDistance = 0
    /**
     * Stays null until the host calls the setter, and until then scroll-state changes are dropped.
     */
    private var recyclerViewScrolledListener: RecyclerViewScrolled? = null
    private var refreshedWallpapers = ArrayList<LiveWallpapersModel>()

    fun setRecyclerViewScrolledListener(listener: RecyclerViewScrolled) {
        recyclerViewScrolledListener = listener
    }

    // Shared with the hosting activity
    private val liveViewModel: LiveViewModel by viewModels(ownerProducer = { requireActivity() })

    private lateinit var adapter: LiveWallpaperListAdapter
    private var categoryName: String = ""



    companion object {
        /**
         * Stores the name under "category", which onViewCreated reads back with a non-null
         * assertion, so any arguments bundle must contain that key.
         */
        fun newInstance(name: String): LiveListFragment {
            val fragment = LiveListFragment()
            val args = Bundle()
            args.putString("category", name)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            categoryName = it.getString("category")!!
        }
        // The grid layout manager is set in setEvents before any observer result can attach an
        // adapter to it.
        setEvents()
        initObservers()
    }

    private val scrollThreshold = 100



    private fun setEvents() {
        lifecycleScope.launch {
            // The result arrives through liveWallpapersResponse, which initObservers observes, not
            // as a return value here.
            liveViewModel.getLiveWallpapers()
        }
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Every fifth position spans both columns, for example indices 4 and 9, which are
                // the null slots that addNullValuesInsideArray inserts after each group of four.
                return if ((position + 1) % 5 == 0) 2 else 1
            }

        }
        binding.wallpapersRV.layoutManager = layoutManager
        var isAtTop = MutableLiveData(true)
        // Forwards the negation, so the listener receives true once the list has scrolled away
        // from its top. LiveData also delivers its initial true when the view lifecycle starts.
        isAtTop.observe(viewLifecycleOwner) { recyclerViewScrolledListener?.onScrolled(!it) }

        binding.wallpapersRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var accumulatedScroll = 0
            private var lastScrollDirection = 0 // -1 for up, 1 for down
            private val scrollThreshold = 5 // Adjust this value based on sensitivity
            private var lastScrollTime = 0L
            private val scrollDebounceTime = 50L // Time in milliseconds


            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Debounce scroll handling to prevent constant toggling
                val currentTime = System.currentTimeMillis()
                // Events within 50 ms of the last handled one are dropped whole, and their dy is
                // not added to accumulatedScroll.
                if (currentTime - lastScrollTime < scrollDebounceTime) {
                    return
                }
                lastScrollTime = currentTime
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition)

                if (firstVisiblePosition == 0 && firstVisibleView != null) {
                    firstVisibleView.top
                }

                // Determine scroll direction with stricter thresholds
                val currentScrollDirection = when {
                    // This threshold is the listener's own value of 5, not the fragment field of
                    // 100. dy = 3 counts as neutral and dy = 8 counts as down.
                    dy > scrollThreshold -> 1 // Scrolling down
                    dy < -scrollThreshold -> -1 // Scrolling up
                    else -> 0 // Neutral or ignoring small movements
                }
                // Reset accumulated scroll if direction changes
                if (currentScrollDirection != lastScrollDirection) {
                    // A direction change, including into or out of neutral, discards the distance
                    // collected so far.
                    accumulatedScroll = 0
                    lastScrollDirection = currentScrollDirection
                }

                // Accumulate scroll distance
                accumulatedScroll += Math.abs(dy)

                // Only update UI if we've scrolled enough and maintained direction
                if (accumulatedScroll >= scrollThreshold) {
                    // Neutral moves still accumulate. Two handled events of dy 3 reach 6, match no
                    // branch and only reset the total.
                    when (currentScrollDirection) {
                        -1 -> { // Scrolling up
                            // Mark the list as back at the top
                            if (recyclerView.canScrollVertically(1) && firstVisiblePosition == 0) {
                                // Only marks the list as at the top when item 0 is visible and the
                                // list can still scroll down.
                                isAtTop.value = true
                            }
                        }

                        1 -> { // Scrolling down
                            // Mark the list as no longer at the top
                            if (recyclerView.canScrollVertically(-1)) {
                                // Set only while content remains above, so a downward fling on a
                                // list that is already at its top edge changes nothing.
                                isAtTop.value = false
                            }
                        }
                    }
                    // Reset accumulated scroll after processing
                    accumulatedScroll = 0
                }
            }

        })



        binding.refreshLive.setOnRefreshListener {
            // shuffled returns a new list, and the adapter is rebuilt from it, so the grid
            // reorders without a network call.
            wallpapers = ArrayList(wallpapers.shuffled())
            refreshedWallpapers = wallpapers
            addNullValuesInsideArray(wallpapers)
            // The shuffle runs synchronously, so the spinner is stopped as soon as the new adapter
            // is set.
            binding.refreshLive.isRefreshing = false
        }

    }

    private fun initObservers() {
        lifecycleScope.launch {
            // An empty response is ignored, so the grid keeps whatever it showed before.
            liveViewModel.liveWallpapersResponse.observe(viewLifecycleOwner) { liveWallpapers ->
                if (liveWallpapers.isNotEmpty()) {
                    // Overwrites the shared list, so other code reading Constants sees the latest
                    // full set, not this fragment's filtered one.
                    Constants.liveWallpapersList = liveWallpapers as ArrayList<LiveWallpapersModel>

                    // "all" is matched in any letter case. Other names match cat_name ignoring
                    // case, so "Nature" keeps items whose cat_name is "nature".
                    wallpapers = ArrayList(
                        if (categoryName.lowercase() == "all") {
                            // If "All" is selected, show all wallpapers
                            Constants.liveWallpapersList
                        } else {
                            // Otherwise filter by the category name
                            Constants.liveWallpapersList.filter {
                                it.cat_name.equals(categoryName, ignoreCase = true)
                            }
                        }
                    )
                    addNullValuesInsideArray(wallpapers)

                }
            }
        }

    }




    // Inserts a null placeholder after every fourth wallpaper
    private fun addNullValuesInsideArray(list: ArrayList<LiveWallpapersModel>) {
        // Builds a nullable copy, so 10 wallpapers become 12 entries with nulls at indices 4 and
        // 9.
        val wallpapers = ArrayList<LiveWallpapersModel?>()
        list.forEachIndexed { index, wallpaper ->
            wallpapers.add(wallpaper)
            if ((index + 1) % 4 == 0) {
                wallpapers.add(null)
            }
        }
        // A new adapter replaces the old one on each call, which resets the grid's scroll
        // position.
        adapter = LiveWallpaperListAdapter(wallpapers, this)
        binding.wallpapersRV.adapter = adapter
    }


    override fun onLiveWallpaperItemClicked(item: LiveWallpapersModel, position: Int) {
        // Paid users go straight to the preview with no ad check.
        if (AdConfig.isPaidUser) {
            proceedNext(position, item)
        } else {
            if (AdClickCounter.shouldShowAd()) {
                // Navigation waits for the ad to close, to fail loading, or to fail displaying.
                // Each of those paths calls proceedNext.
                MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {

                    override fun onAdHidden(ad: MaxAd) {
                        proceedNext(position, item)
                    }

                    override fun onAdLoadFailed(
                        adUnitId: String,
                        error: MaxError
                    ) {
                        proceedNext(position, item)
                    }

                    override fun onAdDisplayFailed(
                        ad: MaxAd,
                        error: MaxError
                    ) {
                        proceedNext(position, item)
                    }

                    override fun onAdLoaded(ad: MaxAd) {}
                    override fun onAdDisplayed(ad: MaxAd) {}
                    override fun onAdClicked(ad: MaxAd) {}
                })
            } else {
                // The counter only advances on clicks that show no ad.
                AdClickCounter.increment()
                proceedNext(position, item)
            }
        }


    }




    override fun onResume() {
        super.onResume()


    }


    /**
     * Bundle keys keep the last value written, so "category" ends as item.cat_name and
     * "subCategory" ends as this fragment's categoryName.
     */
    fun proceedNext(position: Int, item: LiveWallpapersModel) {
        val options =
            NavOptions.Builder().setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                .setPopEnterAnim(R.anim.fade_in)
                .setPopExitAnim(R.anim.fade_out)
                .build()

        val bundle = Bundle()
        bundle.putInt("id", item.id)
        bundle.putString("category", "Live")
        bundle.putString("subCategory", item.cat_name)
        bundle.putString("category", item.cat_name)
        bundle.putString("subCategory", categoryName)
        bundle.putString("name", item.image_name)
        bundle.putString("url", item.hd_url)
        bundle.putString("thumbnail", item.compress_url)
        bundle.putString("size", item.size)
        bundle.putBoolean("pro", item.pro)
        bundle.putString("tags", item.tags)
        bundle.putString("dimension", item.capacity)
        bundle.putBoolean("isFavourite", item.isFavorite)
        bundle.putString("quality", item.quality)
        bundle.putString("type", item.type)
        bundle.putString("subscriptionType", item.subscriptionType)
        bundle.putInt("position", position)


        // Opens the preview destination with fade animations for both forward and back navigation.
        findNavController().navigate(R.id.livePreviewFragment, bundle, options)
    }
}
