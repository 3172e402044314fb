/*
 * Shows a full-screen pager of wallpapers from one category (Featured, Elite, Artistic or Live)
 * and carries out the actions its pages request. onCreateView reads the navigation arguments.
 * onViewCreated registers list observers and then posts setEvents, which builds one ViewPager2
 * adapter for the category, filters its list by favorites or subcategory, and moves to the start
 * page. The adapters report taps back through the four click interfaces. Most handlers either
 * apply a bitmap to the home screen, lock screen or both through CustomWallpaperManager, or save
 * it to the gallery, with free users gated by interstitial or rewarded ads. The current page is
 * kept in an activity-scoped WallpaperPositionViewmodel so it survives recreation of this
 * fragment.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.AdClickCounter
import com.example.ohmywall.ads.data.applovin.MaxInterstitialAds
import com.example.ohmywall.ads.data.applovin.MaxRewardAds
import com.example.ohmywall.common.interfaces.ArtisticWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.EliteWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.FeaturedWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.LiveWallpaperPagerClicked
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.CustomWallpaperManager
import com.example.ohmywall.common.util.LiveWallpaperService
import com.example.ohmywall.common.views.LiveVideoFile
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.data.model.LiveWallpapersModel
import com.example.ohmywall.data.remote.EndPointsInterface
import com.example.ohmywall.databinding.FragmentWallpaperPreviewBinding
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.example.ohmywall.presentation.fragments.navigation.artistic.ArtisticViewModel
import com.example.ohmywall.presentation.fragments.navigation.elite.EliteViewModel
import com.example.ohmywall.presentation.fragments.navigation.featured.list.FeaturedListingViewModel
import com.example.ohmywall.presentation.fragments.navigation.live.list.LiveViewModel
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class WallpaperPreviewFragment : Fragment(),
    LiveWallpaperPagerClicked,
    ArtisticWallpaperPagerClicked,
    FeaturedWallpaperPagerClicked,
    EliteWallpaperPagerClicked {

    /**
     * Backing field for view binding. It is set in onCreateView and cleared in onDestroy.
     */
    private var _binding: FragmentWallpaperPreviewBinding? = null
    /**
     * Throws if read while _binding is null. Posted runnables, coroutine blocks and ad callbacks
     * that touch binding therefore expect the view to still exist when they run.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var webApiInterface: EndPointsInterface
    /**
     * While true, onResume asks checkWallpaperActive to verify that this app's
     * LiveWallpaperService is the active wallpaper. checkWallpaperActive sets it back to false
     * only once that is confirmed.
     */
    private var checkWallpaper = false
    /**
     * Companion fields belong to the class, not to an instance, so a value written by one preview
     * is still seen by the next preview that opens.
     */
    companion object {
        var infoCheck = false
        /**
         * Overwritten from the favorites argument in onCreateView. If a fragment is created with
         * no arguments, the previous preview's value stays in effect. When true, every category
         * branch in setEvents keeps only items whose isFavorite is set and ignores
         * subCategoryName.
         */
        var favorites = false
    }
    private var isFirstTime = true
    /**
     * Selects the branch in setEvents. The handled values are Featured, Elite, Artistic and Live,
     * compared exactly, case included. Any other value leaves the pager without an adapter.
     */
    private var category: String = "Featured"
    /**
     * Compared case-insensitively with each model's cat_name. For Featured and Live, the value all
     * in any letter case turns that filter off. Artistic ignores it entirely.
     */
    private var subCategoryName: String = "all"

    /**
     * activityViewModels ties this to the host activity. The scroll position and the isFirstTime
     * flag therefore outlive this fragment's view and the fragment itself, as long as the activity
     * is alive.
     */
    private val positionViewModel: WallpaperPositionViewmodel by activityViewModels()
    /**
     * Scoped to the activity, so this is the same instance that any other fragment of the activity
     * obtains with activity scope. The lists it holds are shared, and updateFavorite calls made
     * here act on that shared instance.
     */
    private val featuredListingViewModel: FeaturedListingViewModel by viewModels({ requireActivity() })
    private val liveViewModel: LiveViewModel by viewModels({ requireActivity() })
    private val artisticViewModel: ArtisticViewModel by viewModels({ requireActivity() })
    private val eliteViewModel: EliteViewModel by viewModels({ requireActivity() })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentWallpaperPreviewBinding.inflate(inflater, container, false)

        // With no arguments, every field keeps its declared default (Featured, all, page 0), while
        // the companion favorites flag keeps whatever the last preview set.
        arguments?.let { args ->
            subCategoryName = args.getString("subCategory") ?: "all"
            category = args.getString("category") ?: "Featured"
            // This is an index into the list as filtered by setEvents, not into the full source
            // list, because each branch calls setCurrentItem only after filtering. Example:
            // opening the third favorite of a Featured list means position 2, even if that item
            // sits at index 40 in the unfiltered list.
            position = args.getInt("position", 0)
            favorites = args.getBoolean("favorites", false)

            Log.d(
                "WallpaperPreview",
                "onCreateView: subCategoryName: $subCategoryName\n" +
                        "category: $category\n" +
                        "position: $position\n" +
                        "favourites:$favorites")
            // Only the Elite category reads the from and isRewarded arguments. comingFrom decides
            // which Elite branch of setEvents builds the adapter.
            if(category == "Elite"){
                comingFrom = args.getString("from", "")
                isEliteRewarded = args.getBoolean("isRewarded", false)
                Log.d(
                    "WallpaperPreview",
                    "onCreateView: subCategoryName: $subCategoryName\n" +
                            "category: $category\n" +
                            "position: $position\n" +
                            "favourites:$favorites \n" +
                            " cominfrom: $comingFrom" +
                            "\nisEliteRewarded: $isEliteRewarded")
                // From main, the list comes from the shared EliteViewModel flow. Each emission
                // replaces eliteWallpapers, and setEvents filters whatever value is present when
                // its posted run happens.
                if(comingFrom == "main"){

                    // viewLifecycleOwner already exists while onCreateView runs, and launching in
                    // its scope cancels the collector when the view is destroyed. The inner
                    // repeatOnLifecycle also pauses collection below STARTED.
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Repeats on the fragment's own lifecycle, not the view's
                        this@WallpaperPreviewFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            // The emitted list is cast rather than copied, so until setEvents
                            // reassigns eliteWallpapers to a filtered list, the field refers to
                            // the same list object the flow emitted.
                            eliteViewModel.eliteWallpapersResponse.collect { list ->
                                eliteWallpapers = list as ArrayList<EliteWallpapersModel>
                            }
                        }
                    }
                }else if(comingFrom == "list"){

                }
            }

        }

        return binding.root
    }
    /**
     * Ordering matters here: the observers must exist before setEvents reads the lists they fill,
     * and setEvents must wait until the view is in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This changes the activity window, not only this fragment's view, so the edge-to-edge
        // layout stays in effect after this screen is left.
        requireActivity().enableEdgeToEdge()
        // Runs before setEvents because setEvents builds adapters from the wallpapers and
        // artisticWallpapers fields that these observers assign.
        initObservers()
        setLightStatusBarIcons()
        // Posting runs setEvents on a later pass of the main message queue, after this method
        // returns. That is why setEvents re-checks isAdded and view first: the fragment may have
        // been removed in between.
        view.post {
            setEvents()
        }
    }

    /**
     * Makes the status bar icons light so they stay visible over a full-bleed image. The setting
     * is written to the activity window, so it persists beyond this fragment.
     */
    private fun setLightStatusBarIcons() {
        val window = requireActivity().window

        // On API 30 and above, the insets controller sets the icon appearance. Older versions
        // clear the light-status-bar bit in the deprecated system UI visibility flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
            controller.isAppearanceLightStatusBars = false // false = white icons
        } else {
            @Suppress("DEPRECATION")
            val flags = window.decorView.systemUiVisibility
            // ANDing with the inverted flag clears only that one bit. Example: if the flags were
            // LAYOUT_STABLE | LIGHT_STATUS_BAR, only LAYOUT_STABLE remains, so all other flags
            // keep their current values.
            window.decorView.systemUiVisibility = flags and android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * Featured source list. The observer in initObservers assigns it, and setEvents then replaces
     * it with the filtered list that the pager actually shows.
     */
    private var wallpapers: ArrayList<FeaturedWallpapersModel> = ArrayList()
    /**
     * The subset of the shown Featured items with isFavorite set. It is handed to the adapter
     * alongside the main list.
     */
    private var favouriteFeaturedWallpapers: ArrayList<FeaturedWallpapersModel> = ArrayList()
    private var artisticWallpapers: ArrayList<ArtisticWallpapersModel> = ArrayList()
    private var favouriteArtisticWallpapers: ArrayList<ArtisticWallpapersModel> = ArrayList()
    /**
     * Filled by the Elite flow collector started in onCreateView when the source is main. The
     * Elite main branch of setEvents then replaces it with its filtered subset.
     */
    var eliteWallpapers = ArrayList<EliteWallpapersModel>()
    /**
     * Set only when category is Elite. The values main and list pick the two Elite branches in
     * setEvents; any other value builds no Elite adapter.
     */
    private var comingFrom: String = ""
    private var favouriteEliteWallpapers = ArrayList<EliteWallpapersModel>()
    /**
     * Live source list, taken from Constants in initObservers and passed to the Live adapter's
     * constructor.
     */
    private var liveWallpapers: ArrayList<LiveWallpapersModel> = ArrayList()
    private var currentItemPosition = 0
    /**
     * Taken from the isRewarded argument and applied to eliteAdapter at the end of setEvents, so
     * an Elite preview can open already unlocked.
     */
    private var isEliteRewarded = false

    /**
     * Links the fragment's lists to the shared sources. Observing with viewLifecycleOwner delivers
     * values only while the view is at least STARTED and stops when it is destroyed. A later
     * emission only reassigns the field; it does not rebuild or update an adapter that setEvents
     * has already created.
     */
    private fun initObservers() {
        liveWallpapers = Constants.liveWallpapersList
        // featured wallpapers response observer
        featuredListingViewModel.featuredWallpapersResponse.observe(viewLifecycleOwner) { wallpapersList ->
            wallpapers = wallpapersList as ArrayList<FeaturedWallpapersModel>
        }

        // The Artistic observer copies into a new ArrayList, so the filtering done later in
        // setEvents never shares the list object that the LiveData emitted.
        artisticViewModel.artisticWallpapersResponse.observe(viewLifecycleOwner) { wallpapersList ->
            artisticWallpapers = ArrayList(wallpapersList)
        }
    }

    /**
     * Start page used by setEvents. Several favorite callbacks overwrite it with the position they
     * receive, so any later setEvents run on this instance starts from that page. Featured reads
     * it only while positionViewModel.isFirstTime is true.
     */
    private var position = 0
    /**
     * Created in setEvents and used by every apply handler, so those handlers can only run after
     * setEvents has executed for the current view.
     */
    private lateinit var wallpaperManager: CustomWallpaperManager
    private var eliteWallpapersWithNulls = arrayListOf<EliteWallpapersModel?>()

    /**
     * Only the adapter that matches category is assigned in setEvents. Any code reading one of
     * these lateinit fields must therefore run only for its own category, or it throws.
     */
    private lateinit var adapterWallpapers: FeaturedViewPagerAdapter
    private lateinit var adapterArtistic: ArtisticViewPagerAdapter
    private lateinit var adapterLive: LiveViewPagerAdapter
    private lateinit var eliteAdapter: EliteViewPagerAdapter

    // Builds the pager adapter for the current category, filters its wallpapers and moves to the start page.
    private fun setEvents() {
        // This guard is needed because setEvents runs from a posted runnable, by which time the
        // fragment may have been detached or its view destroyed.
        if (isAdded && view != null) {
            // Built per setEvents run from the current context and activity, so it always refers
            // to the activity hosting this view.
            wallpaperManager = CustomWallpaperManager(requireContext(), requireActivity())
            // OFFSCREEN_PAGE_LIMIT_DEFAULT (-1) leaves page retention to RecyclerView's own
            // caching instead of keeping a fixed number of neighbour pages bound.
            binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

            // Pops first and then sets isFirstTime. The next preview opened in this activity
            // therefore starts at its passed position instead of the page stored here.
            binding.back.setOnClickListener {
                findNavController().popBackStack()
                positionViewModel.isFirstTime = true
            }

            when (category) {
                "Featured" -> {
                    // The adapter is constructed with the unfiltered list. updateWallpapers below
                    // swaps in the filtered lists before the start page is chosen.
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
                    // onPageScrolled fires many times during a swipe. Its position is the index of
                    // the leftmost visible page, so while dragging from page 3 towards page 4 the
                    // stored value stays 3 until page 4 fully settles.
                    binding.viewPager.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            // Keeping this up to date on every scroll frame is what lets the
                            // posted block below restore the last page after this fragment is
                            // recreated within the same activity.
                            positionViewModel.currentPosition = position

                            // A reward unlock on a Featured page lasts only until the next scroll
                            // event. notifyDataSetChanged then rebinds every page so that they all
                            // return to the locked state.
                            if (adapterWallpapers.isRewarded()) {
                                adapterWallpapers.setRewarded(false)
                                adapterWallpapers.notifyDataSetChanged()
                            }

                        }
                    })

                    // Filtering logic
                    val wallpaperList: List<FeaturedWallpapersModel> = if (favorites) {
                        // Favorites mode ignores subCategoryName entirely. Example: with
                        // subcategory Nature and favorites true, every favorite from every
                        // category is kept.
                        wallpapers.filter { it.isFavorite }
                    } else {
                        // all in any letter case keeps every item. Otherwise cat_name must match
                        // the whole name ignoring case: Nature matches nature but not Nature Dark.
                        if (subCategoryName.equals("all", ignoreCase = true)) {
                            wallpapers
                        } else {
                            wallpapers.filter { it.cat_name.equals(subCategoryName, ignoreCase = true) }
                        }
                    }
                    Log.d("WallpaperPreview", "Filtered wallpapers: ${wallpaperList.size}")
                    // Copies into a fresh ArrayList so the field no longer refers to the
                    // LiveData's list object, even in the all case, where the filter step returned
                    // that same list.
                    wallpapers = ArrayList(wallpaperList)

                    for (model in wallpapers) {
                        favouriteFeaturedWallpapers =
                            wallpapers.filter { it.isFavorite } as ArrayList<FeaturedWallpapersModel>
                    }

                    // Both lists are replaced on the adapter before the pager is positioned, so
                    // the itemCount checked in the posted block is the filtered count.
                    adapterWallpapers.updateWallpapers(wallpapers, favouriteFeaturedWallpapers)

                    // Posted so the jump runs after the pager has taken in the adapter update made
                    // just above.
                    binding.viewPager.post {
                        val passedPosition = this.position

                        // Example: opened with position 5 while isFirstTime is true, 5 is stored
                        // and used, and isFirstTime becomes false. After the user swipes to 8, a
                        // recreated view takes the else branch and restores 8. A negative passed
                        // position also falls through to the stored value.
                        val currentPositionToSet = if (positionViewModel.isFirstTime && passedPosition >=0) {
                            Log.d("WallpaperPreview", "First time. Setting to passedPosition: $passedPosition")
                            positionViewModel.isFirstTime = false // Mark as not first time anymore for this instance
                            positionViewModel.currentPosition = passedPosition // Store initial position
                            passedPosition
                        } else {
                            Log.d("WallpaperPreview", "Restoring positionViewModel.currentPosition: ${positionViewModel.currentPosition}")
                            positionViewModel.currentPosition
                        }

                        // The bounds check uses the filtered count. Restoring 8 into a list that
                        // now has 6 items fails the check, and the pager falls back to page 0.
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
                    // Non-favorite mode keeps only items whose cat_name equals subCategoryName
                    // ignoring case. Unlike Featured and Live, there is no all value that disables
                    // the filter here.
                    if (comingFrom == "main") {
                        eliteWallpapers = if (favorites) {
                            eliteWallpapers.filter { it.isFavorite }
                        } else{
                            eliteWallpapers.filter { it.cat_name.equals(subCategoryName, ignoreCase = true) }
                        }.toMutableList() as ArrayList<EliteWallpapersModel>

                        // Computed from the list already filtered above, so in favorites mode it
                        // holds the same items as eliteWallpapers.
                        favouriteEliteWallpapers = ArrayList(eliteWallpapers.filter { it.isFavorite })

                        eliteAdapter = EliteViewPagerAdapter(
                            eliteWallpapers,
                            favouriteEliteWallpapers,
                            requireActivity(),
                            this,
                            binding.back
                        )
                        binding.viewPager.adapter = eliteAdapter
                        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                        // Swiping is turned off, so from this branch the user cannot move away
                        // from the page at position by dragging.
                        binding.viewPager.isUserInputEnabled = false
                        binding.viewPager.post {
                            // position is applied to the filtered Elite list, the one the adapter
                            // was given.
                            binding.viewPager.setCurrentItem(position, false)
                        }
                    }

                    if (comingFrom == "list") {
                        // Remove nulls for the adapter
                        val eliteWallpapersNonNull = eliteWallpapersWithNulls.filterNotNull()
                        // Favorites are computed after nulls are dropped, so both lists passed to
                        // the adapter contain only non-null items.
                        favouriteEliteWallpapers = ArrayList(eliteWallpapersNonNull.filter { it.isFavorite })
                        eliteAdapter = EliteViewPagerAdapter(
                            eliteWallpapersNonNull,
                            favouriteEliteWallpapers,
                            requireActivity(),
                            this,
                            binding.back
                        )
                        binding.viewPager.adapter = eliteAdapter
                        binding.viewPager.post {
                            // Use the filtered list for index mapping
                            val adjustedPosition = eliteWallpapersNonNull.indexOf(eliteWallpapersWithNulls[position])
                            // indexOf returns -1 when the entry is not in the non-null list. In
                            // that case no jump is made and the pager stays on its first page.
                            if (adjustedPosition != -1) {
                                binding.viewPager.setCurrentItem(adjustedPosition, false)
                            }
                        }
                    }
                }

                "Artistic" -> {
                    // Constructed with the list delivered by the observer. updateWallpapers below
                    // replaces it after the favorites filter.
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
                            // Same reward reset as the Featured pager: the next scroll event
                            // clears an Artistic unlock and rebinds all pages. Unlike Featured, no
                            // position is written to positionViewModel here.
                            if (adapterArtistic.isRewarded()) {
                                adapterArtistic.setRewarded(false)
                                adapterArtistic.notifyDataSetChanged()
                            }
                        }
                    })

                    // Reassigns the field to a fresh copy, so the list the adapter was constructed
                    // with is a separate object from the one filtered below.
                    artisticWallpapers = ArrayList(artisticWallpapers)
                    // Artistic has no subcategory filter. subCategoryName is ignored, and only
                    // favorites can narrow the list.
                    if (favorites) {
                        artisticWallpapers =
                            artisticWallpapers.filter { it.isFavorite } as ArrayList<ArtisticWallpapersModel>
                    }
                    for (model in artisticWallpapers) {
                        favouriteArtisticWallpapers =
                            artisticWallpapers.filter { it.isFavorite } as ArrayList<ArtisticWallpapersModel>
                    }

                    Log.d("Fav", "setEvents-Artistic: favourite: ${favouriteArtisticWallpapers.size} ")

                    // Hands the adapter the final list and its favorites subset before the posted
                    // jump, so position indexes into the narrowed list.
                    adapterArtistic.updateWallpapers(artisticWallpapers, favouriteArtisticWallpapers)

                    binding.viewPager.post {
                        // Artistic always starts at position. positionViewModel is neither read
                        // nor written in this branch.
                        binding.viewPager.setCurrentItem(position, false)
                    }
                }

                "Live" -> {
                    // The Live adapter takes only the list and the listener, with no favorites
                    // list and no back view, unlike the other three categories.
                    adapterLive =
                        LiveViewPagerAdapter(
                            liveWallpapers,
                            requireActivity(),
                            this
                        )
                    binding.viewPager.adapter = adapterLive
                    binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

                    // Swiping is turned off, as in the Elite main branch, so the page at position
                    // is the only one the user can reach by dragging.
                    binding.viewPager.isUserInputEnabled = false

                    // Filters the shared Constants list directly with the same rules as Featured:
                    // favorites first, otherwise all or an exact case-insensitive cat_name match.
                    val filteredLiveList = if (favorites) {
                        Constants.liveWallpapersList.filter { it.isFavorite }
                    } else {
                        if (subCategoryName.equals("all", ignoreCase = true)) {
                            Constants.liveWallpapersList
                        } else {
                            Constants.liveWallpapersList.filter { it.cat_name.equals(subCategoryName, ignoreCase = true) }
                        }
                    }
                    // The filtered list replaces the full list given at construction, so position
                    // is an index into the filtered list.
                    adapterLive.updateWallpapers(filteredLiveList)

                    binding.viewPager.post {
                        binding.viewPager.setCurrentItem(position, false)
                    }
                }
            }

            if (category == "Elite") {
                // Applied after the branch, so whichever Elite adapter was built starts with the
                // reward state passed in isRewarded. The Elite pager registers no scroll callback,
                // so nothing in setEvents clears this flag again.
                eliteAdapter.setRewarded(isEliteRewarded)
            }
        }
    }

    /**
     * Returning from a system screen such as the live wallpaper chooser resumes this fragment. The
     * check runs only while checkWallpaper is true, so ordinary resumes skip it.
     */
    override fun onResume() {
        super.onResume()
        if (checkWallpaper) {
            checkWallpaperActive()
        }
    }

    /**
     * Confirms whether a live wallpaper was set by comparing the component of the current
     * wallpaper info with this app's LiveWallpaperService.
     */
    private fun checkWallpaperActive() {
        if (isAdded) {
            val name = ComponentName(requireContext(), LiveWallpaperService::class.java)
            val manager = WallpaperManager.getInstance(requireContext())

            // Uses the fragment's lifecycleScope, whose coroutines run on the main dispatcher.
            // That is why toasts and navigation can be issued directly inside the block.
            lifecycleScope.launch {
                val info = manager.wallpaperInfo
                // wallpaperInfo is null when a static image is the current wallpaper, so that case
                // counts as not active.
                val isLiveWallpaperActive = info != null && info.component == name
                if (isLiveWallpaperActive) {
                    // Cleared before navigating, so the next onResume neither repeats the check
                    // nor shows the toast again.
                    checkWallpaper = false
                    // With inclusive false, everything above liveFragment is popped, this preview
                    // included, and liveFragment itself stays as the visible destination.
                    findNavController().popBackStack(R.id.liveFragment, false)
                    Toast.makeText(requireContext(), "Wallpaper set successfully", Toast.LENGTH_SHORT).show()
                } else {
                    // On failure checkWallpaper stays true, so every later onResume repeats the
                    // check and shows this toast until the service becomes the active wallpaper.
                    Toast.makeText(requireContext(), "Failed to set live wallpaper", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setWallpaper() {
        if (isAdded) {
            val context = requireContext()
            val backupPath = context.filesDir
            val tempFile = File(backupPath, LiveVideoFile.fileName)
            val videoFile = File(backupPath, "video.mp4")
            val wallpaperManager = WallpaperManager.getInstance(context.applicationContext)
            val wallpaperInfo = wallpaperManager.wallpaperInfo

            // A live wallpaper of this app is already applied: ask before replacing it
            if (wallpaperInfo != null && wallpaperInfo.packageName == context.packageName) {
                showSimpleDialog(
                    context,
                    "Do you want to change the live wallpaper? The applied wallpaper will be removed",
                    ""
                )
            } else {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    if (tempFile.exists()) {
                        val success = tempFile.renameTo(videoFile)
                        LiveVideoFile.filePath = videoFile.path
                        if (success) {
                            checkWallpaper = true
                        } else {
                            Log.e("cryError", "Error file renaming")
                        }
                    }

                    withContext(Dispatchers.Main) {
                        val intent = Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
                        requireActivity().startActivity(intent)
                        binding.progressbarLiveWallpaper.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    private fun showSimpleDialog(
        context: Context,
        title: String,
        message: String
    ) {
        val builder = AlertDialog.Builder(context)
        builder
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("Yes") { dialogInterface: DialogInterface, _: Int ->
                val backupPath = requireContext().filesDir
                val tempFile = File(backupPath, LiveVideoFile.fileName)
                val videoFile = File(backupPath, "video.mp4")
                if (videoFile.exists()) {
                    val deleted = videoFile.delete()
                    if (deleted) {
                        Log.e("TAG", "showSimpleDialog:fileDelete ")
                    }
                }
                LiveVideoFile.filePath = videoFile.path
                val success = tempFile.renameTo(videoFile)
                if (success) {
                    LiveVideoFile.filePath = videoFile.path
                    notifyFileNameChanged(requireContext(), tempFile.path, videoFile.path)
                    checkWallpaper = true
                    lifecycleScope.launch {
                        val intent = Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
                        requireActivity().startActivity(intent)
                        binding.progressbarLiveWallpaper.visibility = View.INVISIBLE
                    }
                }
                dialogInterface.dismiss()
            }
            .setNegativeButton("No") { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }

        val dialog = builder.create()
        dialog.show()
    }

    private fun getMimeType(filePath: String): String? {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(filePath)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
    }

    private fun notifyFileNameChanged(context: Context, oldFilePath: String?, newFilePath: String?) {
        val oldFile = File(oldFilePath!!)
        val newFile = File(newFilePath!!)

        if (oldFile.exists() && newFile.exists()) {
            val mimeType = getMimeType(newFilePath)
            val scanPaths = arrayOf(oldFile.absolutePath, newFile.absolutePath)
            val mimeTypeArray = arrayOf(mimeType, mimeType)

            MediaScannerConnection.scanFile(context, scanPaths, mimeTypeArray) { path, uri ->
                Toast.makeText(
                    context,
                    "renaming a file may take sometime to take effect.",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * isRemoving is true when the fragment is popped or removed, and false during a configuration
     * change. So only a real exit resets isFirstTime; a rotation keeps the stored page for
     * restoring.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        if (isRemoving) positionViewModel.isFirstTime = true
    }

    /**
     * The user stays on this screen. Only the shared ArtisticViewModel is told to clear the flag,
     * and the stored position follows the page acted on.
     */
    override fun onUnFavoriteClickedWhileViewing(item: ArtisticWallpapersModel, position: Int) {

        this.position = position
        artisticViewModel.updateFavorite(item.id, false)
    }

    /**
     * Clears the flag in the shared ViewModel, then pops this preview off the back stack.
     */
    override fun onUnFavoriteClicked(item: ArtisticWallpapersModel, position: Int) {
        this.position = position
        artisticViewModel.updateFavorite(item.id, false)
        findNavController().popBackStack()
    }

    /**
     * Stores position as the unfavorite handlers do, then sets the flag in the shared
     * ArtisticViewModel.
     */
    override fun onFavoriteClicked(item: ArtisticWallpapersModel, position: Int) {
        this.position = position
        // The pager calls this only to add; the item's own isFavorite may be stale.
        artisticViewModel.updateFavorite(item.id, true)
    }

    /**
     * Applies the page bitmap to the lock screen. Paid users go straight to the apply. Free users
     * see an interstitial when AdClickCounter.shouldShowAd is true and get the apply once the ad
     * closes or fails. Otherwise the counter is bumped and the bitmap applied at once. Every
     * outcome hides the progress bar and re-enables the home and both buttons passed in.
     */
    override fun onLockClicked(
        item: ArtisticWallpapersModel,
        wallpaper: Bitmap,
        progressbar: ProgressBar,
        home: MaterialCardView,
        both: MaterialCardView,
    ) {
        if (AdConfig.isPaidUser()) {
            // The callback receives true on success. Both branches do the same clean-up and differ
            // only in the toast text.
            wallpaperManager.setLockScreenWallpaper(wallpaper) {
                if (it) {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully on lock screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressbar.visibility = View.GONE
                    home.isEnabled = true
                    both.isEnabled = true
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper failed to set on lock screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressbar.visibility = View.GONE
                    home.isEnabled = true
                    both.isEnabled = true
                }
            }
        } else {
            if (AdClickCounter.shouldShowAd()) {
                // The apply is wired into the three terminal callbacks: hidden, load failed and
                // display failed. The loaded, displayed and clicked callbacks do nothing.
                MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                    }

                    override fun onAdHidden(ad: MaxAd) {
                        // The wallpaper is applied once the ad closes, or when it fails to load
                        // or display.
                        wallpaperManager.setLockScreenWallpaper(wallpaper) {
                            if (it) {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper set successfully on lock screen",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                both.isEnabled = true
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper failed to set on lock screen",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                both.isEnabled = true
                            }
                        }
                    }

                    override fun onAdClicked(ad: MaxAd) {
                    }

                    // A load failure still applies the wallpaper, so a free user gets the result
                    // even when no ad is available.
                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        wallpaperManager.setLockScreenWallpaper(wallpaper) {
                            if (it) {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper set successfully on lock screen",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                both.isEnabled = true
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper failed to set on lock screen",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                both.isEnabled = true
                            }
                        }
                    }

                    // A display failure also falls back to applying the wallpaper, with the same
                    // clean-up as the paid path.
                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        wallpaperManager.setLockScreenWallpaper(wallpaper) {
                            if (it) {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper set successfully on lock screen",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                both.isEnabled = true
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper failed to set on lock screen",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                both.isEnabled = true
                            }
                        }
                    }
                })
            } else {
                // The counter is bumped only on this no-ad path. When shouldShowAd turns true is
                // up to AdClickCounter.
                AdClickCounter.increment()
                wallpaperManager.setLockScreenWallpaper(wallpaper) {
                    if (it) {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper set successfully on lock screen",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressbar.visibility = View.GONE
                        home.isEnabled = true
                        both.isEnabled = true
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper failed to set on lock screen",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressbar.visibility = View.GONE
                        home.isEnabled = true
                        both.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Home-and-lock version of the Artistic lock handler, with the same paid, interstitial and
     * counter branches. Every outcome hides the progress bar and re-enables the home and lock
     * buttons passed in.
     */
    override fun onBothClicked(
        item: ArtisticWallpapersModel,
        wallpaper: Bitmap,
        progressbar: ProgressBar,
        home: MaterialCardView,
        lock: MaterialCardView,
    ) {
        if (AdConfig.isPaidUser()) {
            // One call sets both screens. The callback's Boolean decides only the toast text; the
            // UI clean-up is the same in both branches.
            wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) {
                if (it) {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully!",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressbar.visibility = View.GONE
                    home.isEnabled = true
                    lock.isEnabled = true
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper failed to set!",
                        Toast.LENGTH_SHORT
                    ).show()

                    progressbar.visibility = View.GONE
                    home.isEnabled = true
                    lock.isEnabled = true
                }
            }
        } else {
            if (AdClickCounter.shouldShowAd()) {
                // As in the lock handler, only the terminal callbacks apply the bitmap, and each
                // one repeats the full success or failure clean-up.
                MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                    }

                    override fun onAdHidden(ad: MaxAd) {
                        // Here too the wallpaper is applied after the interstitial is dismissed
                        // or has failed.
                        wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) {
                            if (it) {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper set successfully!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                lock.isEnabled = true
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper failed to set!",
                                    Toast.LENGTH_SHORT
                                ).show()

                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                lock.isEnabled = true
                            }
                        }
                    }

                    override fun onAdClicked(ad: MaxAd) {
                    }

                    // An ad that fails to load still leads to the apply, with the same toast and
                    // clean-up as after a shown ad.
                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) {
                            if (it) {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper set successfully!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                lock.isEnabled = true
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper failed to set!",
                                    Toast.LENGTH_SHORT
                                ).show()

                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                lock.isEnabled = true
                            }
                        }
                    }

                    // A display failure also ends in applying both screens.
                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) {
                            if (it) {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper set successfully!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                lock.isEnabled = true
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper failed to set!",
                                    Toast.LENGTH_SHORT
                                ).show()

                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                lock.isEnabled = true
                            }
                        }
                    }
                })
            } else {
                // The no-ad path counts this tap, then applies at once.
                AdClickCounter.increment()
                wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) {
                    if (it) {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper set successfully!",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressbar.visibility = View.GONE
                        home.isEnabled = true
                        lock.isEnabled = true
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper failed to set!",
                            Toast.LENGTH_SHORT
                        ).show()

                        progressbar.visibility = View.GONE
                        home.isEnabled = true
                        lock.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Home-screen version of the Artistic handlers. Every outcome hides the progress bar and
     * re-enables the lock and both buttons passed in.
     */
    override fun onHomeClicked(
        item: ArtisticWallpapersModel,
        wallpaper: Bitmap,
        progressbar: ProgressBar,
        lock: MaterialCardView,
        both: MaterialCardView
    ) {
        if (AdConfig.isPaidUser()){
            // success is the result reported by CustomWallpaperManager. Both branches restore the
            // same controls and differ only in the message.
            wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully on home screen!",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressbar.visibility = View.GONE
                    both.isEnabled = true
                    lock.isEnabled = true
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper failed to set  on home screen!",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressbar.visibility = View.GONE
                    both.isEnabled = true
                    lock.isEnabled = true
                }
            }
        }else{
            if (AdClickCounter.shouldShowAd()) {
                // show ad
                MaxInterstitialAds.showInterstitialAd(requireActivity(),object :
                    MaxAdListener {
                    override fun onAdLoaded(maxAd: MaxAd) {

                    }

                    override fun onAdDisplayed(maxAd: MaxAd) {

                    }

                    override fun onAdClicked(maxAd: MaxAd) {

                    }

                    override fun onAdHidden(maxAd: MaxAd) {
                        // Applied after the ad is dismissed, so the toast and the restored
                        // controls appear once the user is back on this screen.
                        wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                            if (success) {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper set successfully on home screen!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                both.isEnabled = true
                                lock.isEnabled = true
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper failed to set  on home screen!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                both.isEnabled = true
                                lock.isEnabled = true
                            }
                        }
                    }

                    // Load failure falls back to setting the home screen directly.
                    override fun onAdLoadFailed(p0: String, p1: MaxError) {
                        wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                            if (success) {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper set successfully on home screen!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                both.isEnabled = true
                                lock.isEnabled = true
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper failed to set  on home screen!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                both.isEnabled = true
                                lock.isEnabled = true
                            }
                        }
                    }

                    // Display failure falls back to setting the home screen directly as well.
                    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                        wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                            if (success) {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper set successfully on home screen!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                both.isEnabled = true
                                lock.isEnabled = true
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper failed to set  on home screen!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                both.isEnabled = true
                                lock.isEnabled = true
                            }
                        }
                    }

                })

            } else {
                // Increment ad click count
                AdClickCounter.increment()
                // The no-ad path applies at once after the counter increment above.
                wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                    if (success) {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper set successfully on home screen!",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressbar.visibility = View.GONE
                        both.isEnabled = true
                        lock.isEnabled = true
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper failed to set  on home screen!",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressbar.visibility = View.GONE
                        both.isEnabled = true
                        lock.isEnabled = true
                    }
                }
            }
        }

    }

    /**
     * Opens the purchase screen with the item's category as Sub and Artistic as the source.
     */
    override fun onPremiumClicked(item: ArtisticWallpapersModel, position: Int) {
        val bundle = Bundle()
        bundle.putString("Sub",item.cat_name)
        bundle.putString("from","Artistic")

        findNavController().navigate(R.id.featuredInAppFragment,bundle)
    }

    /**
     * Shows a rewarded ad that unlocks the Artistic adapter. On reward, the tapped options icon
     * becomes the download icon and only the page at position is rebound. The unlock lasts until
     * the next scroll event, when the pager callback registered in setEvents clears it.
     */
    override fun onAdsClicked(options: ImageView, position: Int) {
        MaxRewardAds.showAd(object : MaxRewardedAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {

            }

            override fun onAdDisplayed(maxAd: MaxAd) {

            }

            override fun onAdClicked(maxAd: MaxAd) {

            }

            override fun onAdHidden(maxAd: MaxAd) {
                // Ad is hidden
                MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // Ad failed to load
                MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

                // A display failure likewise triggers a fresh load and grants no reward.
                MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                // The tapped icon is changed directly before the rebind, so it shows the new state
                // immediately.
                options.setImageResource(R.drawable.download)
                adapterArtistic.setRewarded(true)
                // Only this one page is rebound, so the other pages are not redrawn for the new
                // reward state until they are bound again.
                adapterArtistic.notifyItemChanged(position)
            }

        })
    }

    /**
     * Saves the page bitmap to the gallery under name. Paid users save right away, subject to the
     * storage check; free users must first earn a rewarded ad.
     */
    override fun onDownloadClickedArtistic(item: Bitmap, name: String, position: Int) {
        if (AdConfig.isPaidUser()){
            // Up to API 32 (S_V2), the legacy write permission is checked before saving. From API
            // 33 the save is attempted without that check.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    Log.e("TAG", "functionality: inside click permission")
                    // Requests the permission with request code 1 and returns without saving, so
                    // after granting it the user has to tap download again.
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                } else {
                    Constants.saveImageToGallery(requireContext(), item, name)

                }
            } else {
                Constants.saveImageToGallery(requireContext(), item, name)
            }
        }else{
            // show rewarded ad before saving
            MaxRewardAds.showAd(object : MaxRewardedAdListener {
                override fun onAdLoaded(maxAd: MaxAd) {

                }

                override fun onAdDisplayed(maxAd: MaxAd) {

                }

                override fun onAdClicked(maxAd: MaxAd) {

                }

                override fun onAdHidden(maxAd: MaxAd) {
                    // Ad is hidden
                    MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    // Ad failed to load
                    MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

                    MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
                }

                // Saving happens only here, after the reward. If the user closes the ad early or
                // it fails, the ad is reloaded and nothing is saved.
                override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_DENIED
                        ) {
                            Log.e("TAG", "functionality: inside click permission")
                            // Same request as the paid path. A reward earned while the permission
                            // is denied does not save the image on this tap.
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                1
                            )
                        } else {
                            Constants.saveImageToGallery(requireContext(), item, name)

                        }
                    } else {
                        Constants.saveImageToGallery(requireContext(), item, name)
                    }
                }

            })
        }

    }

    /**
     * The user stays on the page. Only the shared EliteViewModel clears the flag, and the stored
     * position follows the item.
     */
    override fun onUnFavoriteClickedWhileViewing(item: EliteWallpapersModel, position: Int) {
        this.position = position
        eliteViewModel.updateFavorite(item.id, false)
    }

    /**
     * Clears the flag and then leaves the preview by popping it off the back stack.
     */
    override fun onUnFavoriteClicked(item: EliteWallpapersModel, position: Int) {
        this.position = position
        eliteViewModel.updateFavorite(item.id, false)
        findNavController().popBackStack()
    }

    /**
     * This sets the favorite flag. The stored position stays unchanged, unlike the unfavorite
     * handlers.
     */
    override fun onFavoriteClicked(item: EliteWallpapersModel, position: Int) {
        eliteViewModel.updateFavorite(item.id, true)

    }

    // Handlers that set a chosen wallpaper on the home screen or the lock screen, either
    // directly for paid users, after an interstitial ad, or after counting the click.

    override fun onHomeClicked(
        item: EliteWallpapersModel,
        wallpaper: Bitmap,
        progressBar: ProgressBar,
        lock: MaterialCardView,
        both: MaterialCardView
    ) {
        // Structured as an else-if chain, unlike the Artistic version's nested blocks, but it
        // follows the same order: paid, then ad, then counter.
        if (AdConfig.isPaidUser()) {
            wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully on home screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    lock.isEnabled = true
                    both.isEnabled = true
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper failed to set on home screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    lock.isEnabled = true
                    both.isEnabled = true
                }
            }
        } else if (AdClickCounter.shouldShowAd()) {
            // Only the terminal callbacks apply the home wallpaper. Each one restores the progress
            // bar and the lock and both buttons.
            MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {
                override fun onAdLoaded(p0: MaxAd) {
                }

                override fun onAdDisplayed(p0: MaxAd) {
                }

                override fun onAdHidden(p0: MaxAd) {
                    wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper set successfully on home screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper failed to set on home screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                        }
                    }
                }

                // If no ad can be loaded, the home screen is set anyway.
                override fun onAdLoadFailed(
                    p0: String,
                    p1: MaxError
                ) {
                    wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper set successfully on home screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper failed to set on home screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                        }
                    }
                }

                // If the ad cannot be shown, the home screen is set anyway.
                override fun onAdDisplayFailed(
                    p0: MaxAd,
                    p1: MaxError
                ) {
                    wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper set successfully on home screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper failed to set on home screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                        }
                    }
                }

                override fun onAdClicked(p0: MaxAd) {
                }

            })
        } else {
            // Counts the tap, then applies without an ad.
            AdClickCounter.increment()
            wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully on home screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    lock.isEnabled = true
                    both.isEnabled = true
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper failed to set on home screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    lock.isEnabled = true
                    both.isEnabled = true
                }
            }
        }

    }

    /**
     * Elite lock-screen handler. It follows the same paid, interstitial and counter order, and
     * every outcome re-enables the home and both buttons passed in.
     */
    override fun onLockClicked(
        item: EliteWallpapersModel,
        wallpaper: Bitmap,
        progressBar: ProgressBar,
        home: MaterialCardView,
        both: MaterialCardView
    ) {
        if (AdConfig.isPaidUser()) {
            // Paid users go straight to the apply. Success and failure differ only in the toast.
            wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully on lock screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    both.isEnabled = true
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper failed to set on lock screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    both.isEnabled = true
                }
            }
        } else if (AdClickCounter.shouldShowAd()) {

            // Only after dismissal or a load or display failure is the lock screen set.
            MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {
                override fun onAdLoaded(p0: MaxAd) {
                }

                override fun onAdDisplayed(p0: MaxAd) {
                }

                override fun onAdHidden(p0: MaxAd) {
                    wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper set successfully on lock screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            home.isEnabled = true
                            both.isEnabled = true
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper failed to set on lock screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            home.isEnabled = true
                            both.isEnabled = true
                        }
                    }
                }

                // Falls back to a direct apply when the ad does not load.
                override fun onAdLoadFailed(
                    p0: String,
                    p1: MaxError
                ) {
                    wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper set successfully on lock screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            home.isEnabled = true
                            both.isEnabled = true
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper failed to set on lock screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            home.isEnabled = true
                            both.isEnabled = true
                        }
                    }
                }

                // Falls back to a direct apply when the ad is not displayed.
                override fun onAdDisplayFailed(
                    p0: MaxAd,
                    p1: MaxError
                ) {
                    wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper set successfully on lock screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            home.isEnabled = true
                            both.isEnabled = true
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper failed to set on lock screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            home.isEnabled = true
                            both.isEnabled = true
                        }
                    }
                }

                override fun onAdClicked(p0: MaxAd) {
                }

            })
        } else {
            // Counts the tap, then applies without an ad.
            AdClickCounter.increment()
            wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully on lock screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    both.isEnabled = true
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper failed to set on lock screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    both.isEnabled = true
                }
            }
        }
    }

    /**
     * Elite handler for home and lock at once. Every outcome hides the progress bar and re-enables
     * the home and lock buttons passed in.
     */
    override fun onBothClicked(
        item: EliteWallpapersModel,
        wallpaper: Bitmap,
        progressBar: ProgressBar,
        home: MaterialCardView,
        lock: MaterialCardView
    ) {
        if (AdConfig.isPaidUser()) {
            wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText( requireContext(),
                        "Wallpaper set successfully!",
                        Toast.LENGTH_SHORT).show()
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    lock.isEnabled = true
                }
                else {
                    Toast.makeText( requireContext(),
                        "Wallpaper failed to set!",
                        Toast.LENGTH_SHORT).show()
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    lock.isEnabled = true
                }
            }
        } else {
            if (AdClickCounter.shouldShowAd()) {
                // The listener is laid out in a different order here, but the same three terminal
                // callbacks apply the wallpaper and the other three do nothing.
                MaxInterstitialAds.showInterstitialAd(
                    requireActivity(),
                    object : MaxAdListener {

                        override fun onAdLoaded(ad: MaxAd) {}

                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                            wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                                if (success) {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper set successfully!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper failed to set!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                }
                            }
                        }

                        override fun onAdDisplayed(ad: MaxAd) {}

                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                            wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                                if (success) {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper set successfully!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper failed to set!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                }
                            }
                        }

                        override fun onAdClicked(ad: MaxAd) {}

                        override fun onAdHidden(ad: MaxAd) {
                            wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                                if (success) {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper set successfully!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper failed to set!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                }
                            }
                        }
                    }
                )
            } else {
                // Counts the tap, then applies without an ad.
                AdClickCounter.increment()
                wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                    if (success) {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper set successfully!",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressBar.visibility = View.GONE
                        home.isEnabled = true
                        lock.isEnabled = true
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper failed to set!",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressBar.visibility = View.GONE
                        home.isEnabled = true
                        lock.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Opens the purchase screen with the item's category as Sub and Elite as the source.
     */
    override fun onPremiumButtonClicked(item: EliteWallpapersModel, position: Int) {
        val bundle = Bundle()
        bundle.putString("Sub", item.cat_name)
        bundle.putString("from", "Elite")
        findNavController().navigate(R.id.featuredInAppFragment, bundle)
    }

    /**
     * Rewarded unlock for the Elite adapter. Unlike the Artistic version, clicking on the ad also
     * re-initialises the rewarded ad.
     */
    override fun onAdsButtonClicked(options: ImageView, position: Int) {
        MaxRewardAds.showAd(object : MaxRewardedAdListener {

            override fun onAdLoaded(ad: MaxAd) {}

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
            }

            override fun onAdDisplayed(ad: MaxAd) {}

            override fun onAdHidden(ad: MaxAd) {
                MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
            }

            override fun onAdClicked(ad: MaxAd) {
                MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {

                // On reward the icon switches to download and only this page is rebound. Because
                // the Elite pager has no scroll callback, setEvents does not reset the unlock
                // afterwards.
                options.setImageResource(R.drawable.download)
                eliteAdapter.setRewarded(true)
                eliteAdapter.notifyItemChanged(position)
            }
        })
    }

    /**
     * Same permission and reward gating as the Artistic download. The image is saved only for paid
     * users or after onUserRewarded.
     */
    override fun onDownloadButtonClicked(item: Bitmap, name: String, position: Int) {
        if (AdConfig.isPaidUser()) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_DENIED
                ) { //permission denied
                    Log.e("TAG", "functionality: inside click permission")
                    // Request code 1; this tap ends without saving the image.
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(WRITE_EXTERNAL_STORAGE),
                        1
                    )

                } else {
                    Constants.saveImageToGallery(requireContext(), item, name)
                }
            } else {
                Constants.saveImageToGallery(requireContext(), item, name)
            }
        } else
            MaxRewardAds.showAd(object : MaxRewardedAdListener {
                override fun onAdLoaded(ad: MaxAd) {}

                override fun onAdDisplayed(ad: MaxAd) {}

                override fun onAdClicked(ad: MaxAd) {
                    MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
                }

                override fun onAdHidden(ad: MaxAd) {
                    MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
                }

                // The only place a free user's save happens. Closing the ad, a failed load and a
                // failed display each just reload the ad.
                override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_DENIED
                        ) { //permission denied
                            Log.e("TAG", "functionality: inside click permission")
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                arrayOf(WRITE_EXTERNAL_STORAGE),
                                1
                            )
                        } else {
                            Constants.saveImageToGallery(requireContext(), item, name)
                        }
                    } else {
                        Constants.saveImageToGallery(requireContext(), item, name)
                    }
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
                }

            })
    }

    /**
     * The user stays on the page. Only the shared FeaturedListingViewModel clears the flag, and
     * the stored position follows the item.
     */
    override fun onUnFavoriteClickedWhileViewing(item: FeaturedWallpapersModel, position: Int) {
        this.position = position
        featuredListingViewModel.updateFavorite(item.id, false)
    }

    /**
     * Clears the flag and then leaves the preview.
     */
    override fun onUnFavoriteClicked(item: FeaturedWallpapersModel, position: Int) {
        this.position = position
        featuredListingViewModel.updateFavorite(item.id, false)
        findNavController().popBackStack()
    }

    /**
     * Sets the flag, unlike the two methods above, which always pass false.
     */
    override fun onFavoriteClicked(item: FeaturedWallpapersModel, position: Int) {
        this.position = position
        featuredListingViewModel.updateFavorite(item.id, true)
    }

    /**
     * Featured lock-screen handler. Besides the usual clean-up, it hides the options layout passed
     * in and consumes any reward unlock: the flag is cleared and every page is rebound, whether
     * the apply succeeded or failed.
     */
    override fun onLockClicked(item: FeaturedWallpapersModel, wallpaper: Bitmap, progressBar: ProgressBar, home: MaterialCardView, both: MaterialCardView, layout: ConstraintLayout) {
        if (AdConfig.isPaidUser()) {
            wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(requireContext(), "Wallpaper set successfully on lock screen!", Toast.LENGTH_SHORT).show()
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    both.isEnabled = true
                    layout.visibility = View.GONE
                    if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                    // Rebinding all pages after clearing the flag redraws them in the locked
                    // state, so one reward covers one apply.
                    adapterWallpapers.notifyDataSetChanged()
                } else {
                    progressBar.visibility = View.GONE
                    Toast.makeText(requireContext(), "Wallpaper failed to set on lock screen!", Toast.LENGTH_SHORT).show()
                    home.isEnabled = true
                    both.isEnabled = true
                    layout.visibility = View.GONE
                    if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                    adapterWallpapers.notifyDataSetChanged()
                }
            }
        } else {
            if (AdClickCounter.shouldShowAd()) {
                // Same gating as the other categories. The three terminal callbacks apply the
                // wallpaper and repeat the reward clean-up.
                MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {
                    override fun onAdDisplayed(ad: MaxAd) {
                    }

                    override fun onAdHidden(ad: MaxAd) {
                        wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                            if (success) {
                                Toast.makeText(requireContext(), "Wallpaper set successfully on lock screen!", Toast.LENGTH_SHORT).show()
                                progressBar.visibility = View.GONE
                                home.isEnabled = true
                                both.isEnabled = true
                                layout.visibility = View.GONE
                                if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                                adapterWallpapers.notifyDataSetChanged()
                            } else {
                                progressBar.visibility = View.GONE
                                Toast.makeText(requireContext(), "Wallpaper failed to set on lock screen!", Toast.LENGTH_SHORT).show()
                                home.isEnabled = true
                                both.isEnabled = true
                                layout.visibility = View.GONE
                                if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                                adapterWallpapers.notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onAdLoaded(ad: MaxAd) {
                    }

                    // A load failure still applies the wallpaper and clears the reward.
                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                            if (success) {
                                Toast.makeText(requireContext(), "Wallpaper set successfully on lock screen!", Toast.LENGTH_SHORT).show()
                                progressBar.visibility = View.GONE
                                home.isEnabled = true
                                both.isEnabled = true
                                layout.visibility = View.GONE
                                if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                                adapterWallpapers.notifyDataSetChanged()
                            } else {
                                progressBar.visibility = View.GONE
                                Toast.makeText(requireContext(), "Wallpaper failed to set on lock screen!", Toast.LENGTH_SHORT).show()
                                home.isEnabled = true
                                both.isEnabled = true
                                layout.visibility = View.GONE
                                if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                                adapterWallpapers.notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onAdClicked(ad: MaxAd) {
                    }

                    // A display failure still applies the wallpaper and clears the reward.
                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                            if (success) {
                                Toast.makeText(requireContext(), "Wallpaper set successfully on lock screen!", Toast.LENGTH_SHORT).show()
                                progressBar.visibility = View.GONE
                                home.isEnabled = true
                                both.isEnabled = true
                                layout.visibility = View.GONE
                                if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                                adapterWallpapers.notifyDataSetChanged()
                            } else {
                                progressBar.visibility = View.GONE
                                Toast.makeText(requireContext(), "Wallpaper failed to set on lock screen!", Toast.LENGTH_SHORT).show()
                                home.isEnabled = true
                                both.isEnabled = true
                                layout.visibility = View.GONE
                                if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                                adapterWallpapers.notifyDataSetChanged()
                            }
                        }
                    }
                })
            } else {
                // Counts the tap, then applies without an ad, with the same reward clean-up.
                AdClickCounter.increment()
                wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                    if (success) {
                        Toast.makeText(requireContext(), "Wallpaper set successfully on lock screen!", Toast.LENGTH_SHORT).show()
                        progressBar.visibility = View.GONE
                        home.isEnabled = true
                        both.isEnabled = true
                        layout.visibility = View.GONE
                        if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                        adapterWallpapers.notifyDataSetChanged()
                    } else {
                        progressBar.visibility = View.GONE
                        Toast.makeText(requireContext(), "Wallpaper failed to set on lock screen!", Toast.LENGTH_SHORT).show()
                        home.isEnabled = true
                        both.isEnabled = true
                        layout.visibility = View.GONE
                        if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                        adapterWallpapers.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Featured handler for home and lock at once. The clean-up also hides the options layout and
     * consumes the reward unlock.
     */
    override fun onBothClicked(
        item: FeaturedWallpapersModel,
        wallpaper: Bitmap,
        progressBar: ProgressBar,
        home: MaterialCardView,
        lock: MaterialCardView,
        layout: ConstraintLayout
    ) {
        val isPaidUser = AdConfig.isPaidUser

        if (isPaidUser) {
            // For paid users, both screens are set at once and the result only changes the toast
            // text.
            wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully!",
                        Toast.LENGTH_SHORT
                    ).show()

                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    lock.isEnabled = true
                    layout.visibility = View.GONE

                    // Cleared only if set, then every page is rebound so the unlock does not carry
                    // over to the next page.
                    if (adapterWallpapers.isRewarded) {
                        adapterWallpapers.isRewarded = false
                    }

                    adapterWallpapers.notifyDataSetChanged()
                } else {
                    Toast.makeText(requireContext(), "Wallpaper failed to set", Toast.LENGTH_SHORT)
                        .show()
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    lock.isEnabled = true
                    layout.visibility = View.GONE

                    if (adapterWallpapers.isRewarded) {
                        adapterWallpapers.isRewarded = false
                    }

                    adapterWallpapers.notifyDataSetChanged()
                }
            }
        } else {
            if (AdClickCounter.shouldShowAd()) {
                // The interstitial gate works as elsewhere; the reward clean-up is repeated in
                // each terminal callback.
                MaxInterstitialAds.showInterstitialAd(
                    requireActivity(),
                    object : MaxAdListener {
                        override fun onAdLoaded(ad: MaxAd) {

                        }

                        override fun onAdDisplayed(ad: MaxAd) {

                        }

                        override fun onAdHidden(ad: MaxAd) {
                            wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                                if (success) {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper set successfully!",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                    layout.visibility = View.GONE

                                    if (adapterWallpapers.isRewarded) {
                                        adapterWallpapers.isRewarded = false
                                    }

                                    adapterWallpapers.notifyDataSetChanged()
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper failed to set",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                    layout.visibility = View.GONE

                                    if (adapterWallpapers.isRewarded) {
                                        adapterWallpapers.isRewarded = false
                                    }

                                    adapterWallpapers.notifyDataSetChanged()
                                }
                            }
                        }

                        override fun onAdClicked(ad: MaxAd) {

                        }

                        // Falls back to the apply when the ad fails to load.
                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                            wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                                if (success) {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper set successfully!",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                    layout.visibility = View.GONE

                                    if (adapterWallpapers.isRewarded) {
                                        adapterWallpapers.isRewarded = false
                                    }

                                    adapterWallpapers.notifyDataSetChanged()
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper failed to set",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                    layout.visibility = View.GONE

                                    if (adapterWallpapers.isRewarded) {
                                        adapterWallpapers.isRewarded = false
                                    }

                                    adapterWallpapers.notifyDataSetChanged()
                                }
                            }
                        }

                        // Falls back to the apply when the ad fails to display.
                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                            wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                                if (success) {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper set successfully!",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                    layout.visibility = View.GONE

                                    if (adapterWallpapers.isRewarded) {
                                        adapterWallpapers.isRewarded = false
                                    }

                                    adapterWallpapers.notifyDataSetChanged()
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper failed to set",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                    layout.visibility = View.GONE

                                    if (adapterWallpapers.isRewarded) {
                                        adapterWallpapers.isRewarded = false
                                    }

                                    adapterWallpapers.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                )
            } else {
                // Counts the tap, then applies both screens without an ad.
                AdClickCounter.increment()
                wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                    if (success) {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper set successfully!",
                            Toast.LENGTH_SHORT
                        ).show()

                        progressBar.visibility = View.GONE
                        home.isEnabled = true
                        lock.isEnabled = true
                        layout.visibility = View.GONE

                        if (adapterWallpapers.isRewarded) {
                            adapterWallpapers.isRewarded = false
                        }

                        adapterWallpapers.notifyDataSetChanged()
                    } else {
                        Toast.makeText(requireContext(), "Wallpaper failed to set", Toast.LENGTH_SHORT)
                            .show()

                        progressBar.visibility = View.GONE
                        home.isEnabled = true
                        lock.isEnabled = true
                        layout.visibility = View.GONE

                        if (adapterWallpapers.isRewarded) {
                            adapterWallpapers.isRewarded = false
                        }

                        adapterWallpapers.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Featured home-screen handler. It hides the options layout and clears the reward unlock in
     * every outcome, like the other two Featured apply handlers.
     */
    override fun onHomeClicked(item: FeaturedWallpapersModel, wallpaper: Bitmap, progressBar: ProgressBar, lock: MaterialCardView, both: MaterialCardView, layout: ConstraintLayout) {
        if (AdConfig.isPaidUser()) {
            // The two branches clean up the same controls and differ in message text and in the
            // order of the reward reset and the rebind.
            wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(context, "Wallpaper Set Successfully on Home screen!", Toast.LENGTH_SHORT).show()
                    progressBar.visibility = View.GONE
                    lock.isEnabled = true
                    both.isEnabled = true
                    if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                    layout.visibility = View.GONE
                    adapterWallpapers.notifyDataSetChanged()
                } else {
                    progressBar.visibility = View.GONE
                    Toast.makeText(context, "Failed to Set Wallpaper", Toast.LENGTH_SHORT).show()
                    lock.isEnabled = true
                    both.isEnabled = true
                    layout.visibility = View.GONE
                    adapterWallpapers.notifyDataSetChanged()
                    if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                }
            }
        } else if (AdClickCounter.shouldShowAd()) {
            // Only the hidden, load-failed and display-failed callbacks set the home wallpaper.
            MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {}
                override fun onAdDisplayed(ad: MaxAd) {}
                override fun onAdHidden(ad: MaxAd) {
                    wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                context,
                                "Wallpaper Set Successfully on Home screen!",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                            if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                            layout.visibility = View.GONE
                            adapterWallpapers.notifyDataSetChanged()
                        } else {
                            progressBar.visibility = View.GONE
                            Toast.makeText(context, "Failed to Set Wallpaper", Toast.LENGTH_SHORT)
                                .show()
                            lock.isEnabled = true
                            both.isEnabled = true
                            layout.visibility = View.GONE
                            adapterWallpapers.notifyDataSetChanged()
                            if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                        }
                    }
                }

                // Applies even though no ad could be loaded.
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                context,
                                "Wallpaper Set Successfully on Home screen!",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                            if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                            layout.visibility = View.GONE
                            adapterWallpapers.notifyDataSetChanged()
                        } else {
                            progressBar.visibility = View.GONE
                            Toast.makeText(context, "Failed to Set Wallpaper", Toast.LENGTH_SHORT)
                                .show()
                            lock.isEnabled = true
                            both.isEnabled = true
                            layout.visibility = View.GONE
                            adapterWallpapers.notifyDataSetChanged()
                            if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                        }
                    }
                }

                // Applies even though the ad could not be displayed.
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                context,
                                "Wallpaper Set Successfully on Home screen!",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                            if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                            layout.visibility = View.GONE
                            adapterWallpapers.notifyDataSetChanged()
                        } else {
                            progressBar.visibility = View.GONE
                            Toast.makeText(context, "Failed to Set Wallpaper", Toast.LENGTH_SHORT)
                                .show()
                            lock.isEnabled = true
                            both.isEnabled = true
                            layout.visibility = View.GONE
                            adapterWallpapers.notifyDataSetChanged()
                            if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                        }
                    }
                }

                override fun onAdClicked(ad: MaxAd) {}
            })
        } else {
            // Counts the tap, then applies without an ad.
            AdClickCounter.increment()
            wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(
                        context,
                        "Wallpaper Set Successfully on Home screen!",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    lock.isEnabled = true
                    both.isEnabled = true
                    if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                    layout.visibility = View.GONE
                    adapterWallpapers.notifyDataSetChanged()
                } else {
                    progressBar.visibility = View.GONE
                    Toast.makeText(context, "Failed to Set Wallpaper", Toast.LENGTH_SHORT).show()
                    lock.isEnabled = true
                    both.isEnabled = true
                    layout.visibility = View.GONE
                    adapterWallpapers.notifyDataSetChanged()
                    if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                }
            }
        }
    }

    override fun unFavouriteClicked(item: LiveWallpapersModel, position: Int) {

    }

    override fun onBothClicked(item: LiveWallpapersModel, position: Int) {

    }

    override fun onLockClicked(item: LiveWallpapersModel, position: Int) {

    }

    override fun onHomeClicked(item: LiveWallpapersModel, position: Int) {

    }

    override fun onFavoriteClicked(item: LiveWallpapersModel, position: Int) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

//    Callback Features Clicks

    override fun onPremiumClicked(item: FeaturedWallpapersModel, position: Int) {
        // Featured sends an empty Sub, while the Artistic and Elite premium handlers send the
        // item's cat_name.
        val bundle = Bundle().apply {
            putString("Sub", "")
            putString("from","Featured")
        }
        findNavController().navigate(R.id.featuredInAppFragment,bundle)
    }

    /**
     * Rewarded unlock for the Featured adapter. The unlock is cleared by the next scroll event or
     * by any of the three Featured apply handlers, whichever comes first.
     */
    override fun onFeaturedAdsClicked(item: ImageView, position: Int) {
        MaxRewardAds.showAd(object: MaxRewardedAdListener{
            override fun onAdLoaded(p0: MaxAd) {

            }

            override fun onAdDisplayed(p0: MaxAd) {

            }

            override fun onAdHidden(p0: MaxAd) {
                // Reloads a rewarded ad after each terminal event, and after a click, so the next
                // tap has one ready.
                MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
            }

            override fun onAdClicked(p0: MaxAd) {
                MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
            }

            override fun onAdLoadFailed(p0: String, p1: MaxError) {
                MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
            }

            override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
            }

            override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {
                // item is the tapped icon view, not a wallpaper. It switches to download before
                // this single page is rebound.
                item.setImageResource(R.drawable.download)
                adapterWallpapers.setRewarded(true)
                adapterWallpapers.notifyItemChanged(position)
            }

        })
    }

    /**
     * Featured download, with the same gating: paid users save subject to the storage check on API
     * 32 and below, and free users save only after a rewarded ad.
     */
    override fun onDownloadClicked(
        item: Bitmap,
        name: String,
        position: Int
    ) {
        if (AdConfig.isPaidUser()){
            if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_DENIED){
                    // Permission not granted, request it
                    Log.e("TAG", "functionality: inside click permission")
                    // Request code 1; this tap returns without saving.
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                }else{
                    Log.e("TAG", "functionality: inside click dialog")
                    Constants.saveImageToGallery(requireContext(),item,name)
                }
            }else{
                Constants.saveImageToGallery(requireContext(),item,name)
            }
        }else{
            MaxRewardAds.showAd(object:MaxRewardedAdListener{
                override fun onAdLoaded(p0: MaxAd) {

                }

                override fun onAdDisplayed(p0: MaxAd) {

                }

                override fun onAdHidden(p0: MaxAd) {
                    MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
                }

                override fun onAdClicked(p0: MaxAd) {
                    MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
                }

                override fun onAdLoadFailed(p0: String, p1: MaxError) {
                    MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
                }

                override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                    MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
                }

                // The save runs only after the reward is granted. An ad that is closed early or
                // fails only triggers a reload.
                override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {
                    if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_DENIED){
                            // Permission not granted, request it
                            Log.e("TAG", "functionality: inside click permission")
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                1
                            )
                        }else{
                            Log.e("TAG", "functionality: inside click dialog")
                            Constants.saveImageToGallery(requireContext(),item,name)
                        }
                    }else{
                        Constants.saveImageToGallery(requireContext(),item,name)
                    }
                }

            })
        }
    }

}
