/*
 * Shows the featured wallpapers of one category in a two-column grid and opens a preview when one
 * is tapped. The category comes from the "category" argument and filters
 * Constants.featuredWallpapersList, or keeps all of it for "all". addNullValuesInsideArray puts a
 * null slot after every fourth wallpaper. The grid gives full width to positions 4, 9, 14 and so
 * on, which are exactly those null slots. A tap may first show an interstitial ad, then hands the
 * list without nulls to the activity-scoped ViewModel and navigates with the tapped position.
 * Swipe-to-refresh reshuffles the filtered list and rebuilds the adapter.
 */
package com.example.ohmywall.presentation.fragments.navigation.featured.list

import android.os.Bundle
import android.util.Log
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
import com.example.ohmywall.common.interfaces.FeaturedWallpaperClicked
import com.example.ohmywall.common.interfaces.RecyclerViewScrolled
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.databinding.FragmentFeaturedListBinding
import com.example.ohmywall.presentation.activities.main.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * The fragment passes itself to WallpaperListAdapter, so item taps arrive in
 * onWallpaperItemClicked.
 */
@AndroidEntryPoint
class FeaturedListFragment : Fragment(), FeaturedWallpaperClicked {

    private var _binding: FragmentFeaturedListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Emptied by addNullValuesInsideArray, so after each load or refresh it holds no items.
     */
    private var wallpapers: ArrayList<FeaturedWallpapersModel> = ArrayList()
    /**
     * Keeps the ordered wallpapers without null slots; this is the list sent to the preview
     * screen.
     */
    private var updatedWallpaperListForNavigation: ArrayList<FeaturedWallpapersModel> = ArrayList()
    private var categoryName = ""
    /**
     * Owned by the activity, so its state outlives this fragment and is shared with any fragment
     * that uses the same owner.
     */
    private val featuredListingViewModel: FeaturedListingViewModel by viewModels(ownerProducer = { requireActivity() })
    private lateinit var adapter: WallpaperListAdapter


    private val scrollUpThreshold = 3
    private val scrollDownThreshold = 2

    private var accumulatedScroll = 0
    private var isUserTouching = false
    private var isScrollingDown: Boolean? = null
    /**
     * Kept as the source for refresh shuffles, since wallpapers itself is cleared after binding.
     */
    private var filteredWallpapers: List<FeaturedWallpapersModel> = ArrayList()


    private var recyclerViewScrolledListener: RecyclerViewScrolled? = null
    /**
     * Stored until onDetach clears it.
     */
    fun setRecyclerViewScrolledListener(listener: RecyclerViewScrolled) {
        recyclerViewScrolledListener = listener
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeaturedListBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // newInstance always sets "category"; arguments without that key would throw here.
            categoryName = it.getString("category")!!
        }
        // setEvents attaches the layout manager before initObservers creates and binds the
        // adapter.
        setEvents()
        initObservers()
    }


    private fun setEvents() {

        // Runs in the fragment's lifecycle scope, so the request is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch { featuredListingViewModel.getFeaturedWallpapers() }

        val gridLayoutManager = GridLayoutManager(requireContext(),2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Every fifth position spans both columns, e.g. position 4 gives (4+1) % 5 == 0,
                // so span 2; position 3 gives span 1.
                return if ((position + 1) % 5 == 0) {
                    2
                } else {
                    1
                }
            }
        }
        binding.wallpapersRV.layoutManager = gridLayoutManager


        binding.wallpapersRV.setOnTouchListener { _, event ->
            when (event.action) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    isUserTouching = true
                }
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                    isUserTouching = false
                }
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
            // normally.
            false
        }

        // Starts true; the scroll listener sets it false when scrolling down with content above,
        // and true again when scrolling up at the first item.
        val shouldScroll = MutableLiveData(true)

        binding.wallpapersRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // The listener's own counter; onScrolled updates this one, not the fragment field of
            // the same name.
            private var accumulatedScroll = 0
            private var lastScrollDirection = 0
            private var lastScrollTime = 0L
            private val scrollDebounceTime = 50L // milliseconds
            private val scrollThreshold = 5

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val currentTime = System.currentTimeMillis()
                // Callbacks within 50 ms of the last handled one are dropped entirely, so their dy
                // is never counted.
                if (currentTime - lastScrollTime < scrollDebounceTime) {
                    return
                }
                lastScrollTime = currentTime

                val firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition()

                val firstItemView = gridLayoutManager.findViewByPosition(firstVisibleItemPosition)

                // Offset of the first item at the top of the list; read but not used
                if (firstVisibleItemPosition == 0 && firstItemView != null) {
                    firstItemView.top
                }

                // dy 12 gives 1 (down), dy -9 gives -1 (up), and dy 3 gives 0 because small
                // movements count as no direction.
                val currentScrollDirection = when {
                    dy > scrollThreshold -> 1
                    dy < -scrollThreshold -> -1
                    else -> 0
                }

                // A change of direction restarts the count, so distance scrolled one way never
                // adds to the other way.
                if (currentScrollDirection != lastScrollDirection) {
                    accumulatedScroll = 0
                    lastScrollDirection = currentScrollDirection
                }
                accumulatedScroll += abs(dy)

                // Any nonzero direction already has |dy| > 5, so it triggers on the first handled
                // event. With dy 12 the count reaches 12, the down branch runs, and the count
                // resets.
                if (accumulatedScroll >= scrollThreshold) {
                    when (currentScrollDirection) {
                        1 -> {
                            // canScrollVertically(-1) is true only when content lies above, i.e.
                            // the list is not at its top.
                            if (recyclerView.canScrollVertically(-1)) {
                                shouldScroll.value = false
                            }
                        }
                        -1 -> {
                            // Scrolling up only restores true while item 0 is the first visible
                            // item.
                            if (recyclerView.canScrollVertically(1) && firstVisibleItemPosition == 0) {
                                shouldScroll.value = true
                            }
                        }
                    }
                    accumulatedScroll = 0
                }
            }
        })


        binding.swipeRefresh.setOnRefreshListener {
            // Shuffles from filteredWallpapers because wallpapers was emptied after the last bind.
            wallpapers = ArrayList(filteredWallpapers.shuffled())
            updatedWallpaperListForNavigation = ArrayList(wallpapers)
            Log.d("WallpaperPreview","Wallpaprs Refreshed: ${wallpapers.size}")
            Log.d("WallpaperPreview","Wallpaprs Refreshed assigned: ${updatedWallpaperListForNavigation.size}")

            // Each refresh builds a new adapter instead of updating the existing one.
            addNullValuesInsideArray(wallpapers)
            binding.swipeRefresh.isRefreshing = false
        }

    }

    private fun initObservers() {
        // "All" matches in any letter case and keeps the whole list unfiltered.
        filteredWallpapers = if (categoryName.lowercase() == "all" ) {
            Constants.featuredWallpapersList
        } else {
            Constants.featuredWallpapersList.filter { wallpaperModel ->
                wallpaperModel.cat_name.equals(categoryName, ignoreCase = true)
            }
        }

        // A copy, so the clear() in addNullValuesInsideArray cannot empty filteredWallpapers or
        // the shared Constants list.
        wallpapers = ArrayList(filteredWallpapers)

        updatedWallpaperListForNavigation = ArrayList(wallpapers)

        addNullValuesInsideArray(wallpapers)



    }



    /**
    * Inserts a null placeholder after every fourth wallpaper, clears the given list
    * and binds the resulting list to a new adapter.
    */
    private fun addNullValuesInsideArray(wallpapers: ArrayList<FeaturedWallpapersModel>) {

        // With 9 wallpapers the result is W W W W null W W W W null W, 11 entries with nulls at
        // indices 4 and 9.
        val updatedMainList = ArrayList<FeaturedWallpapersModel?>()
        for (i in wallpapers.indices) {
            updatedMainList.add(wallpapers[i])
            if ((i + 1) % 4 == 0) {
                updatedMainList.add( null)
            }
        }
        // Empties the caller's list, which is why refresh rebuilds from filteredWallpapers.
        wallpapers.clear()


        // Publishes the same list the adapter shows, nulls included.
        Constants.featuredWallpapersListWithNulls = updatedMainList


        adapter = WallpaperListAdapter(updatedMainList,this)
        binding.wallpapersRV.adapter = adapter

    }

    override fun onDetach() {
        super.onDetach()
        // Drops the listener so it is not held after the fragment leaves its host.
        recyclerViewScrolledListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view hierarchy is not kept reachable.
        _binding = null
    }


    companion object {
        /**
         * Stores the name under "category", the key onViewCreated reads.
         */
        fun newInstance(name: String): FeaturedListFragment {
            val fragment = FeaturedListFragment()
            val args = Bundle()
            args.putString("category", name)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onWallpaperItemClicked(item: FeaturedWallpapersModel, position: Int) {
        // Paid users navigate at once; the click counter is not touched.
        if (AdConfig.isPaidUser) {
            proceedNext(position)
            return
        }
        // When an ad is due, navigation happens in the ad callbacks and the counter is not
        // incremented here; otherwise the counter goes up and navigation is immediate.
        if (AdClickCounter.shouldShowAd()) {
            MaxInterstitialAds.showInterstitialAd(
                requireActivity(),
                object : MaxAdListener {

                    override fun onAdLoaded(ad: MaxAd) {}

                    override fun onAdDisplayed(ad: MaxAd) {}

                    override fun onAdClicked(ad: MaxAd) {}

                    // Hidden, load failure and display failure each navigate, so the user reaches
                    // the preview whether or not the ad shows.
                    override fun onAdHidden(ad: MaxAd) {
                        proceedNext(position)
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        proceedNext(position)
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        proceedNext(position)
                    }
                }
            )
            return
        }
        AdClickCounter.increment()
        proceedNext(position)


    }

    private fun proceedNext(position: Int) {

        // Fade in and out both for forward navigation and for popping back.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()


        Log.d(
            "WallpaperPreview",
            "proceedNext: Sending Wallpapers: ${updatedWallpaperListForNavigation.size} "
        )
        // The navigate call below runs without waiting for this coroutine to finish.
        lifecycleScope.launch {
            featuredListingViewModel.updateFeaturedWallpapers(updatedWallpaperListForNavigation)
        }

        val bundle = Bundle().apply {
            putString("subCategory", categoryName)
            // The category key is always "Featured"; the real category name travels as
            // "subCategory".
            putString("category", "Featured")
            putInt("position", position)
        }
        findNavController().navigate(
            R.id.wallpaperPreviewFragment,
            bundle,
            navOptions
        )
    }

}
