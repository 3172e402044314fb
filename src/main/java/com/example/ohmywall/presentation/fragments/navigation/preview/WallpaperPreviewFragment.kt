package com.example.ohmywall.presentation.fragments.navigation.preview

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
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
import com.example.ohmywall.data.remote.EndPointsInterface
import com.example.ohmywall.databinding.FragmentWallpaperPreviewBinding
import com.example.ohmywall.presentation.fragments.navigation.artistic.ArtisticViewModel
import com.example.ohmywall.presentation.fragments.navigation.elite.EliteViewModel
import com.example.ohmywall.presentation.fragments.navigation.featured.list.FeaturedListingViewModel
import com.example.ohmywall.presentation.fragments.navigation.live.list.LiveViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Lets Hilt fill webApiInterface; it stays unset until the fragment is attached.
 */
@AndroidEntryPoint
class WallpaperPreviewFragment : Fragment(),
    LiveWallpaperPagerClicked,
    ArtisticWallpaperPagerClicked,
    FeaturedWallpaperPagerClicked,
    EliteWallpaperPagerClicked {

    private var _binding: FragmentWallpaperPreviewBinding? = null
    private var adapterWallpapers: FeaturedViewPagerAdapter? = null
    private var adapterArtistic: ArtisticViewPagerAdapter? = null
    private var eliteAdapter: EliteViewPagerAdapter? = null
    private var adapterLive: LiveViewPagerAdapter? = null
    /**
     * Throws if read while _binding is null, so it is usable only after onCreateView has assigned
     * it.
     */
    private val binding get() = _binding!!
    private var wallpaperManager: CustomWallpaperManager? = null
    @Inject
    lateinit var webApiInterface: EndPointsInterface
    private var position = 0
    private var checkWallpaper = false
    /**
     * Shared by every instance and kept when the fragment is recreated; favorites is overwritten
     * on each onCreateView that has arguments.
     */
    companion object {
        var infoCheck = false
        var favorites = false
    }
    private var isFirstTime = true
    private var category: String = "Featured"
    private var subCategoryName: String = "all"



    /**
     * All ViewModels are scoped to the activity, so this screen reads the same instances, and the
     * lists already loaded, as the listing screens.
     */
    private val positionViewModel: WallpaperPositionViewmodel by activityViewModels()
    private val featuredListingViewModel: FeaturedListingViewModel by viewModels({ requireActivity() })
    private val liveViewModel: LiveViewModel by viewModels({ requireActivity() })
    private val artisticViewModel: ArtisticViewModel by viewModels({ requireActivity() })
    private val eliteViewModel: EliteViewModel by viewModels({ requireActivity() })



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWallpaperPreviewBinding.inflate(inflater, container, false)

        // Missing keys fall back to "all", "Featured", position 0 and not favourites; without
        // arguments the field defaults stay as they are.
        arguments?.let { args ->
            subCategoryName = args.getString("subCategory") ?: "all"
            category = args.getString("category") ?: "Featured"
            position = args.getInt("position", 0)
            favorites = args.getBoolean("favorites", false)

            Log.d(
                "WallpaperPreview",
                "onCreateView: subCategoryName: $subCategoryName\n" +
                        "category: $category\n" +
                        "position: $position\n" +
                        "favourites:$favorites")
            // "from" and "isRewarded" are read only for the Elite category.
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
                if(comingFrom == "main"){

                    viewLifecycleOwner.lifecycleScope.launch {
                        // Repeats on the fragment's own lifecycle, not the view's
                        this@WallpaperPreviewFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        }
                    }
                }else if(comingFrom == "list"){

                }
            }

        }


        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // enableEdgeToEdge may set the status bar icon colour itself, so setLightStatusBarIcons is
        // called after it to take effect.
        requireActivity().enableEdgeToEdge()
        initObservers()
        setLightStatusBarIcons()
        // Deferred to the view's message queue so setEvents runs after the current layout pass and
        // after the observers above are registered.
        view.post {
            setEvents()
        }
    }



    private fun setLightStatusBarIcons() {
        val window = requireActivity().window

        // API 30 and up use the insets controller; older versions use the deprecated flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
            controller.isAppearanceLightStatusBars = false // false = white icons
        } else {
            @Suppress("DEPRECATION")
            val flags = window.decorView.systemUiVisibility
            // Clears only the light-status-bar bit, keeping every other visibility flag, which
            // gives light icons.
            window.decorView.systemUiVisibility = flags and android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    private var wallpapers: ArrayList<FeaturedWallpapersModel> = ArrayList()
    private var favouriteFeaturedWallpapers: ArrayList<FeaturedWallpapersModel> = ArrayList()
    private var artisticWallpapers: ArrayList<ArtisticWallpapersModel> = ArrayList()
    private var favouriteArtisticWallpapers: ArrayList<ArtisticWallpapersModel> = ArrayList()
    var eliteWallpapers = ArrayList<EliteWallpapersModel>()
    private var comingFrom: String = ""
    private var eliteWallpapersWithNulls = ArrayList<EliteWallpapersModel>()
    private var FavouriteEliteWallpapers = ArrayList<EliteWallpapersModel>()
    private var liveWallpapers: ArrayList<LiveWallpapersModel> = ArrayList()
    private var currentItemPosition = 0
    private var isEliteRewarded = false

    private fun initObservers() {
        // Holds the same list object as Constants, so changes through either reference are seen by
        // both.
        liveWallpapers = Constants.liveWallpapersList
        // featured wallpapers response observer
        featuredListingViewModel.featuredWallpapersResponse.observe(viewLifecycleOwner) { wallpapersList ->
            wallpapers = wallpapersList as ArrayList<FeaturedWallpapersModel>
        }

        // Copied into a new ArrayList, so later changes to the emitted list are not seen here.
        artisticViewModel.artisticWallpapersResponse.observe(viewLifecycleOwner) { wallpapersList ->
            artisticWallpapers = ArrayList(wallpapersList)
        }
    }
}
