package com.example.ohmywall.presentation.fragments.navigation.preview

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.example.ohmywall.common.interfaces.ArtisticWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.EliteWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.FeaturedWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.LiveWallpaperPagerClicked
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.CustomWallpaperManager
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.data.model.LiveWallpapersModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WallpaperPreviewFragment :
    Fragment(),
    LiveWallpaperPagerClicked,
    ArtisticWallpaperPagerClicked,
    FeaturedWallpaperPagerClicked,
    EliteWallpaperPagerClicked {

    companion object {
        /**
         * Kept in the companion object, so one flag is shared by every instance of this fragment
         * and survives its recreation. When true, it overrides the subcategory filter in every
         * category.
         */
        private var favorites = false
    }

    /**
     * Start page index. For Elite opened from "list" it indexes eliteWallpapersWithNulls, not the
     * list shown in the pager.
     */
    private var position = 0
    private lateinit var wallpaperManager: CustomWallpaperManager
    private var subCategoryName: String = "all"
    private var category: String = "Featured"
    private var comingFrom: String = ""

    private var wallpapers = arrayListOf<FeaturedWallpapersModel>()
    private var favouriteFeaturedWallpapers = arrayListOf<FeaturedWallpapersModel>()
    private var artisticWallpapers = arrayListOf<ArtisticWallpapersModel>()
    private var favouriteArtisticWallpapers = arrayListOf<ArtisticWallpapersModel>()
    private var eliteWallpapers = arrayListOf<EliteWallpapersModel>()
    private var eliteWallpapersWithNulls = arrayListOf<EliteWallpapersModel?>()
    private var FavouriteEliteWallpapers = arrayListOf<EliteWallpapersModel>()
    private var liveWallpapers = arrayListOf<LiveWallpapersModel>()

    private lateinit var adapterWallpapers: FeaturedViewPagerAdapter
    private lateinit var adapterArtistic: ArtisticViewPagerAdapter
    private lateinit var adapterLive: LiveViewPagerAdapter
    private lateinit var eliteAdapter: EliteViewPagerAdapter

    private var isEliteRewarded = false

    private var isFirstTime = true

    // Builds the pager adapter for the current category, filters its wallpapers and moves to the start page.
    private fun setEvents() {
        // requireContext and binding both need an attached fragment with a live view, so nothing
        // runs outside that window.
        if (isAdded && view != null) {
            wallpaperManager = CustomWallpaperManager(requireContext(), requireActivity())
            binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

            binding.back.setOnClickListener {
                findNavController().popBackStack()
                // Resets the flag before the next open so that open starts at its passed position,
                // not at the page saved here.
                positionViewModel.setFirstTime(true)
            }

            when (category) {
                "Featured" -> {
                    adapterWallpapers =
                        FeaturedViewPagerAdapter(
                            wallpapers,
                            favouriteFeaturedWallpapers,
                            requireActivity(),
                            this,
                            binding.back
                        )
                    binding.viewPager.adapter = adapterWallpapers
                    binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                    binding.viewPager.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            // Called on every scroll frame, so the stored page always tracks what
                            // is on screen for the restore in the post block below.
                            positionViewModel.setCurrentPosition(position)

                            val wallpaperAdapter = adapterWallpapers

                            // onPageScrolled fires many times per swipe. The check limits the
                            // clear and the full rebind to the first frame after the rewarded flag
                            // was set.
                            if (wallpaperAdapter.isRewarded()) {
                                wallpaperAdapter.setRewarded(false)
                                wallpaperAdapter.notifyDataSetChanged()
                            }

                        }
                    })

                    // Filtering logic
                    val wallpaperList: List<FeaturedWallpapersModel> = if (favorites) {
                        wallpapers.filter { it.isFavorite }
                    } else {
                        // "all" in any letter case means no subcategory filter.
                        if (subCategoryName.equals("all", ignoreCase = true)) {
                            wallpapers
                        } else {
                            wallpapers.filter { it.cat_name.equals(subCategoryName, ignoreCase = true) }
                        }
                    }
                    Log.d("WallpaperPreview", "Filtered wallpapers: ${wallpaperList.size}")
                    // From here on, wallpapers holds only the filtered items, and the adapter's
                    // item count follows it.
                    wallpapers = ArrayList(wallpaperList)

                    for (model in wallpapers) {
                        favouriteFeaturedWallpapers =
                            wallpapers.filter { it.isFavorite } as ArrayList<FeaturedWallpapersModel>
                    }

                    // The adapter was built with the unfiltered lists, so this swaps in the
                    // filtered list and its favourites before the start page is chosen.
                    adapterWallpapers.updateWallpapers(wallpapers, favouriteFeaturedWallpapers)

                    // Deferred until the pager has processed the new adapter and item count;
                    // setting the item immediately could target a page that does not exist yet.
                    binding.viewPager.post {
                        val passedPosition = this.position

                        // On first entry the passed position wins and is saved to the view model.
                        // Afterwards the view model's saved page is used, so coming back keeps the
                        // page the user last saw.
                        val currentPositionToSet = if (positionViewModel.isFirstTime && passedPosition >=0) {
                            Log.d("WallpaperPreview", "First time. Setting to passedPosition: $passedPosition")
                            positionViewModel.setFirstTime(false) // Mark as not first time anymore for this instance
                            positionViewModel.setCurrentPosition(passedPosition) // Store initial position
                            passedPosition
                        } else {
                            Log.d("WallpaperPreview", "Restoring positionViewModel.currentPosition: ${positionViewModel.getCurrentPosition()}")
                            positionViewModel.getCurrentPosition()
                        }

                        // Filtering can shrink the list below the passed index. Example: position
                        // 7 with 5 filtered items falls back to page 0 instead of an out-of-range
                        // item.
                        if (currentPositionToSet >= 0 && currentPositionToSet < (binding.viewPager.adapter?.itemCount ?: 0)) {
                            binding.viewPager.setCurrentItem(currentPositionToSet, false)
                            Log.d("WallpaperPreview", "ViewPager current item set to: $currentPositionToSet")
                        } else {
                            Log.e("WallpaperPreview", "Invalid ViewPager position: $currentPositionToSet. Falling back to 0.")
                            binding.viewPager.setCurrentItem(0, false)
                        }
                    }
                }

                "Elite" -> {
                    if (comingFrom == "main") {
                        // Favorites mode keeps only favourites; otherwise only items whose
                        // cat_name matches subCategoryName, ignoring case.
                        eliteWallpapers = if (favorites) {
                            eliteWallpapers.filter { it.isFavorite }
                        } else{
                            eliteWallpapers.filter { it.cat_name.equals(subCategoryName, ignoreCase = true) }
                        }.toMutableList() as ArrayList<EliteWallpapersModel>

                        FavouriteEliteWallpapers = ArrayList(eliteWallpapers.filter { it.isFavorite })

                        eliteAdapter = EliteViewPagerAdapter(
                            eliteWallpapers,
                            FavouriteEliteWallpapers,
                            requireActivity(),
                            this,
                            binding.back
                        )
                        binding.viewPager.adapter = eliteAdapter
                        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                        // Swiping is off, so this pager moves only through setCurrentItem calls.
                        binding.viewPager.isUserInputEnabled = false
                        binding.viewPager.post {
                            binding.viewPager.setCurrentItem(position, false)
                        }
                    }

                    if (comingFrom == "list") {
                        // Remove nulls for the adapter
                        val eliteWallpapersNonNull = eliteWallpapersWithNulls.filterNotNull()
                        FavouriteEliteWallpapers = ArrayList(eliteWallpapersNonNull.filter { it.isFavorite })
                        eliteAdapter = EliteViewPagerAdapter(
                            eliteWallpapersNonNull,
                            FavouriteEliteWallpapers,
                            requireActivity(),
                            this,
                            binding.back
                        )
                        binding.viewPager.adapter = eliteAdapter
                        binding.viewPager.post {
                            // Use the filtered list for index mapping
                            val adjustedPosition = eliteWallpapersNonNull.indexOf(eliteWallpapersWithNulls[position])
                            if (adjustedPosition != -1) {
                                binding.viewPager.setCurrentItem(adjustedPosition, false)
                            }
                        }
                    }
                }

                "Artistic" -> {
                    adapterArtistic =
                        ArtisticViewPagerAdapter(
                            artisticWallpapers,
                            favouriteArtisticWallpapers,
                            requireActivity(),
                            this,
                            binding.back
                        )
                    binding.viewPager.adapter = adapterArtistic
                    binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

                    binding.viewPager.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int,
                        ) {
                            val artisticAdapter = adapterArtistic

                            if (artisticAdapter.isRewarded()) {
                                artisticAdapter.setRewarded(false)
                                artisticAdapter.notifyDataSetChanged()
                            }
                        }
                    })

                    // The result is a new list, so the filtering below does not change the list
                    // passed in.
                    artisticWallpapers = ArrayList(artisticWallpapers)
                    if (favorites) {
                        artisticWallpapers =
                            artisticWallpapers.filter { it.isFavorite } as ArrayList<ArtisticWallpapersModel>
                    }
                    for (model in artisticWallpapers) {
                        favouriteArtisticWallpapers =
                            artisticWallpapers.filter { it.isFavorite } as ArrayList<ArtisticWallpapersModel>
                    }

                    Log.d("Fav", "setEvents-Artistic: favourite: ${favouriteArtisticWallpapers.size} ")

                    adapterArtistic.updateWallpapers(artisticWallpapers, favouriteArtisticWallpapers)

                    binding.viewPager.post {
                        binding.viewPager.setCurrentItem(position, false)
                    }
                }

                "Live" -> {
                    adapterLive =
                        LiveViewPagerAdapter(
                            liveWallpapers,
                            requireActivity(),
                            this
                        )
                    binding.viewPager.adapter = adapterLive
                    binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

                    // Swiping is off for live wallpapers as well. The page is set only
                    // programmatically.
                    binding.viewPager.isUserInputEnabled = false

                    val filteredLiveList = if (favorites) {
                        // The live list comes from Constants.liveWallpapersList, not from
                        // liveWallpapers given to the constructor.
                        Constants.liveWallpapersList.filter { it.isFavorite }
                    } else {
                        if (subCategoryName.equals("all", ignoreCase = true)) {
                            Constants.liveWallpapersList
                        } else {
                            Constants.liveWallpapersList.filter { it.cat_name.equals(subCategoryName, ignoreCase = true) }
                        }
                    }
                    adapterLive.updateWallpapers(filteredLiveList)

                    binding.viewPager.post {
                        binding.viewPager.setCurrentItem(position, false)
                    }
                }
            }

            // Applied after the adapter is built, since setRewarded acts on the adapter instance
            // chosen above.
            if (category == "Elite") {
                eliteAdapter.setRewarded(isEliteRewarded)
            }
        }
    }

}
