/*
 * Shows a two-column grid of artistic wallpapers taken from Constants.artisticWallpapersList,
 * padded with a null ad slot after every fourth wallpaper. Pull-to-refresh shuffles the list, and
 * the shuffled copy both feeds the grid and is what gets handed to the activity-scoped view model.
 * Tapping a wallpaper may show an interstitial ad first, then proceedNext stores the list in the
 * view model and opens the preview at the tapped position. setEvents must run before any other
 * call to addNullValuesInsideArray, because it initialises the lateinit adapter that method
 * updates.
 */
package com.example.ohmywall.presentation.fragments.navigation.artistic

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.AdClickCounter
import com.example.ohmywall.ads.data.applovin.MaxInterstitialAds
import com.example.ohmywall.common.interfaces.ArtisticWallpaperClicked
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.databinding.FragmentArtisticBinding
import com.example.ohmywall.presentation.activities.main.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ArtisticFragment : Fragment(), ArtisticWallpaperClicked {
    private var _binding: FragmentArtisticBinding? = null
    /**
     * Throws a NullPointerException while _binding is null, so it is only usable after
     * onCreateView has assigned it.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: ArtisticWallpaperListAdapter
    private var wallpapers = arrayListOf<ArtisticWallpapersModel>()
    /**
     * Padded list shown by the adapter; null entries are the ad slots.
     */
    private var modifiedList = arrayListOf<ArtisticWallpapersModel?>()

    // Shared with the activity so other screens can read the same wallpaper list
    private val artisticViewModel by viewModels<ArtisticViewModel>({ requireActivity() })
    /**
     * Unpadded copy in the current display order, which is shuffled after a refresh. It is sent to
     * the view model on navigation and re-padded in onResume.
     */
    private var updatedWallpaperListForNavigationArtistic: ArrayList<ArtisticWallpapersModel> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentArtisticBinding.inflate(inflater, container, false)
        return binding.root

    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("Artistic", "onViewCreated: list size: ${Constants.artisticWallpapersList.size} ")
        // The sale button shows only when the discount offer is enabled and the user is not paid;
        // every other case shows the title instead.
        if (Constants.discountOfferEnabled) {
            if (AdConfig.isPaidUser()) {
                binding.SaleButton.visibility = View.GONE
                binding.TittleMain.visibility = View.VISIBLE
            } else {
                binding.SaleButton.visibility = View.VISIBLE
                binding.TittleMain.visibility = View.GONE
            }
        }
        else  {
            binding.SaleButton.visibility = View.GONE
            binding.TittleMain.visibility = View.VISIBLE
        }
        binding.SaleButton.startShimmerAnimation()
        binding.appCompatButton.setOnClickListener {
            findNavController().navigate(R.id.discountFragment)
        }

        // Takes the shared list object itself rather than a copy, until a refresh replaces it with
        // a shuffled copy.
        wallpapers = Constants.artisticWallpapersList
        Log.d("Artistic", "onViewCreated: wallpapers size: ${wallpapers.size} ")
        binding.counterArtistic.text = Constants.artisticWallpapersList.size.toString()
        updatedWallpaperListForNavigationArtistic = ArrayList(wallpapers)
        setEvents()

        binding.refreshing.setOnRefreshListener {

            // shuffled returns a new list, so the shared constant list keeps its order while this
            // screen gets a fresh random order.
            wallpapers = ArrayList(Constants.artisticWallpapersList.shuffled())
            updatedWallpaperListForNavigationArtistic = ArrayList(wallpapers)
            Log.d("WallpaperPreview", "Wallpaprs Refreshed: ${wallpapers.size}")
            Log.d(
                "WallpaperPreview",
                "Wallpaprs Refreshed assigned: ${updatedWallpaperListForNavigationArtistic.size}"
            )

            addNullValuesInsideArray(wallpapers)
            // The rebuild above is synchronous, so the spinner can be stopped straight away.
            binding.refreshing.isRefreshing = false

            Log.d("Artistic", "onViewCreated: wallpapers size: ${wallpapers.size} ")

        }
    }


    private fun setEvents() {


        binding.more.setOnClickListener {
            findNavController().navigate(R.id.settingFragment)
        }
        binding.FavArtistic.setOnClickListener {
            findNavController().navigate(R.id.favoriteFragment)
        }


        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        // Every fifth cell (the inserted ad slot) spans the full row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Matches the padding in addNullValuesInsideArray: positions 0 to 3 are wallpapers
                // and 4 is null, then 5 to 8 are wallpapers and 9 is null, so positions 4, 9, 14
                // and so on span both columns.
                return if ((position + 1) % 5 == 0) 2 else 1
            }

        }
        binding.wallpapersRV.layoutManager = gridLayoutManager
        adapter = ArtisticWallpaperListAdapter(modifiedList, this)
        binding.wallpapersRV.adapter = adapter
        addNullValuesInsideArray(wallpapers)

    }

    /**
     * Paid users skip ads. Other users see an interstitial when the counter allows it, and
     * navigation waits for the ad to be hidden or to fail to load or display. Without an ad, the
     * user navigates at once and the counter is incremented, so it only counts clicks that showed
     * no ad.
     */
    override fun onArtisticWallpaperItemClicked(item: ArtisticWallpapersModel, position: Int) {
        if (AdConfig.isPaidUser()) {
            proceedNext(position)
        } else {
            if (AdClickCounter.shouldShowAd()) {
                MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {
                    override fun onAdLoaded(p0: MaxAd) {}
                    override fun onAdDisplayed(p0: MaxAd) {}
                    override fun onAdHidden(p0: MaxAd) {
                        proceedNext(position)
                    }

                    override fun onAdClicked(p0: MaxAd) {}
                    override fun onAdLoadFailed(p0: String, p1: MaxError) {
                        proceedNext(position)
                    }

                    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                        proceedNext(position)
                    }
                })
            } else {
                proceedNext(position)
                AdClickCounter.increment()
            }
        }
    }

    fun proceedNext(position: Int) {
        Log.d(
            "WallpaperPreview",
            "proceedNext: Sending Wallpapers: ${updatedWallpaperListForNavigationArtistic.size} "
        )
        // The view model update is launched without waiting, so the navigation below runs
        // immediately after.
        lifecycleScope.launch {
            artisticViewModel.updateArtisticWallpapers(
                updatedWallpaperListForNavigationArtistic
            )
        }
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()
        val bundle = Bundle().apply {
            // The preview receives the category name together with the adapter position that was
            // clicked.
            putString("category", "Artistic")
            putInt("position", position)
        }
        findNavController().navigate(R.id.wallpaperPreviewFragment, bundle, navOptions)
    }

    // Inserts a null placeholder (ad slot) after every fourth wallpaper
    private fun addNullValuesInsideArray(list: ArrayList<ArtisticWallpapersModel>) {
        // The local list shadows the field and is built fresh before being assigned. For example,
        // 10 wallpapers get nulls after indices 3 and 7, giving 12 items.
        val modifiedList = arrayListOf<ArtisticWallpapersModel?>()
        for (i in list.indices) {
            modifiedList.add(list[i])
            if ((i + 1) % 4 == 0) {
                modifiedList.add(null)
            }
        }
        this.modifiedList = modifiedList
        Log.d("Artistic", "onViewCreated: modifid List size: ${modifiedList.size} ")
        adapter.updateList(modifiedList)

    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so the adapter is already initialised here. The grid
        // is rebuilt from the last list sent for navigation, so the order from before leaving the
        // screen is kept.
        addNullValuesInsideArray(updatedWallpaperListForNavigationArtistic)
        adapter.notifyDataSetChanged()

    }


}
