/*
 * Shows the favorite wallpapers of one category, picked by a page index that selects an entry from
 * Constants.getFavoriteCategories. onViewCreated builds four adapters, registers one observer on
 * each of four activity-scoped view models, then attaches the adapter whose key matches the page.
 * onResume asks every view model to reload. Each observer acts only when the page key equals its
 * own category, keeps the items flagged isFavorite, and switches between the list and the
 * empty-state views. A tap on an item opens favouriteViewWallpaper with the item's fields in a
 * bundle; users who are not paid may see an interstitial ad first.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite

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
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.AdClickCounter
import com.example.ohmywall.ads.data.applovin.MaxInterstitialAds
import com.example.ohmywall.common.interfaces.ArtisticWallpaperClicked
import com.example.ohmywall.common.interfaces.EliteWallpaperClicked
import com.example.ohmywall.common.interfaces.FeaturedWallpaperClicked
import com.example.ohmywall.common.interfaces.LiveWallpaperClicked
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.data.model.LiveWallpapersModel
import com.example.ohmywall.databinding.FragmentFavoriteListBinding
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.example.ohmywall.presentation.fragments.navigation.artistic.ArtisticViewModel
import com.example.ohmywall.presentation.fragments.navigation.artistic.ArtisticWallpaperListAdapter
import com.example.ohmywall.presentation.fragments.navigation.elite.EliteViewModel
import com.example.ohmywall.presentation.fragments.navigation.elite.list.EliteWallpapersListAdapter
import com.example.ohmywall.presentation.fragments.navigation.featured.list.FeaturedListingViewModel
import com.example.ohmywall.presentation.fragments.navigation.featured.list.WallpaperListAdapter
import com.example.ohmywall.presentation.fragments.navigation.live.list.LiveViewModel
import com.example.ohmywall.presentation.fragments.navigation.live.list.LiveWallpaperListAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FavoriteListFragment : Fragment(), FeaturedWallpaperClicked, LiveWallpaperClicked,
    ArtisticWallpaperClicked, EliteWallpaperClicked {

    /**
     * Set in onCreateView and reset to null in onDestroyView. The fragment object can outlive its
     * view, for example on the back stack, so the view tree must not be held past that point.
     */
    private var _binding: FragmentFavoriteListBinding? = null
    /**
     * The getter throws if used outside the window from onCreateView to onDestroyView, including
     * from an observer or collector that fires after the binding is cleared.
     */
    internal val binding get() = _binding!!
    /**
     * Read from the "position" argument in onViewCreated and used as an index into
     * Constants.getFavoriteCategories by every observer and by setEvents. It stays 0 when the
     * fragment has no arguments, so such a page shows the first category. Any value must be a
     * valid index into that list.
     */
    var position = 0


    /**
     * The four adapters are lateinit and are only assigned in onViewCreated, so initObservers and
     * setEvents must run after that assignment. The observers read them as soon as data arrives.
     */
    private lateinit var artisticAdapter: ArtisticWallpaperListAdapter
    internal lateinit var eliteAdapter: EliteWallpapersListAdapter
    private lateinit var featuredAdapter: WallpaperListAdapter
    private lateinit var liveAdapter: LiveWallpaperListAdapter
    /**
     * ownerProducer returns the activity, so every FavoriteListFragment page, and any other
     * fragment in the same activity, shares one instance of each view model and its data. A reload
     * started by one page's onResume therefore reaches the observers of every page whose view is
     * alive.
     */
    val featuredListingViewModel: FeaturedListingViewModel by viewModels(ownerProducer = {requireActivity()})
    val eliteViewModel: EliteViewModel by viewModels(ownerProducer = {requireActivity()})
    val liveViewModel: LiveViewModel by viewModels(ownerProducer = {requireActivity()})
    val artisticViewModel: ArtisticViewModel by viewModels(ownerProducer = {requireActivity()})


    /**
     * Each adapter is built with a copy of this list, but the observers later replace these fields
     * with new ArrayList instances. Reassigning a field does not change what the adapter shows, so
     * updates have to go through updateList.
     */
    private var wallpapers: ArrayList<FeaturedWallpapersModel> = ArrayList()
    private var liveWallpapers: ArrayList<LiveWallpapersModel> = ArrayList()
    private var artisticWallpapers: ArrayList<ArtisticWallpapersModel> = ArrayList()
    internal var eliteWallpapers: ArrayList<EliteWallpapersModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentFavoriteListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "position" key is written by newInstance. If the bundle lacks the key, getInt
        // returns 0.
        arguments?.let {
            position = it.getInt("position")
        }
        // Each adapter gets its own ArrayList copy of the current field. The field and the adapter
        // do not share one list instance, which is why later changes reach the adapter only
        // through updateList. On a fresh fragment these copies are empty. On a recreated view they
        // hold whatever the observers last stored.
        featuredAdapter = WallpaperListAdapter(ArrayList(wallpapers), this)
        liveAdapter = LiveWallpaperListAdapter(ArrayList(liveWallpapers), this)
        artisticAdapter = ArtisticWallpaperListAdapter(ArrayList(artisticWallpapers), this)
        eliteAdapter = EliteWallpapersListAdapter(ArrayList(eliteWallpapers), this, true)
        // Featured is attached as a default. setEvents then replaces it with the adapter for this
        // page's key, and when the key matches none of the four cases the featured adapter stays.
        binding.wallpapersRV.adapter = featuredAdapter

        // Observers are registered before setEvents picks the adapter. Both run after the adapters
        // exist. LiveData hands its current value to a new observer once the view lifecycle
        // reaches STARTED, so a list loaded earlier by another page can show up without a new
        // request.
        initObservers()
        setEvents()
    }


    private fun initObservers() {


        // Elite is read as a Flow collected in the view's lifecycleScope, while the other three are
        // LiveData observed with viewLifecycleOwner. For those three, the coroutine only registers
        // the observer and then returns.
        viewLifecycleOwner.lifecycleScope.launch {
            // collect suspends for as long as the coroutine lives, and the view's lifecycleScope
            // cancels it when the view is destroyed. Example: an emission of 5 items with 2 marked
            // isFavorite hands those 2 to eliteAdapter and shows the list. With 5 items and none
            // marked, the empty state shows. An empty emission changes nothing on screen.
            eliteViewModel.eliteWallpapersResponse.collect {
                if (it.isNotEmpty()) {
                    // The category list is looked up again on every emission. On pages whose key
                    // is not "Elite", emissions are ignored and eliteWallpapers is never updated.
                    if (Constants.getFavoriteCategories(requireActivity())[position].key == "Elite") {
                        // filter builds a new list, which is wrapped in a fresh ArrayList. The
                        // emitted list itself is left unchanged.
                        eliteWallpapers = ArrayList(it.filter { wallpaper -> wallpaper.isFavorite })

                        // NoFav and txtFAV are the empty-state views. They are shown only when the
                        // source list was non-empty but none of its items is a favorite.
                        if (eliteWallpapers.isEmpty()) {
                            binding.wallpapersRV.visibility = View.GONE
                            binding.NoFav.visibility = View.VISIBLE
                            binding.txtFAV.visibility = View.VISIBLE
                        } else {
                            // The adapter receives the filtered list. The visibility switch that
                            // follows makes the RecyclerView show again if an earlier emission had
                            // hidden it.
                            eliteAdapter.updateList(eliteWallpapers)
                            binding.wallpapersRV.visibility = View.VISIBLE
                            binding.NoFav.visibility = View.GONE
                            binding.txtFAV.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // This lifecycleScope belongs to the fragment and runs on the main dispatcher, where
        // LiveData.observe must be called. The observer itself is bound to viewLifecycleOwner, so
        // it is removed when the view is destroyed and added again for the next view.
        lifecycleScope.launch {
            artisticViewModel.artisticWallpapersResponse.observe(viewLifecycleOwner) {
                if (it.isNotEmpty()) {
                    if (Constants.getFavoriteCategories(requireActivity())[position].key == "Artistic") {
                        // The LiveData value must be an ArrayList at runtime for this cast to
                        // succeed. The next line replaces the field with a filtered copy, so the
                        // view model's list is not changed here.
                        artisticWallpapers = (it as ArrayList<ArtisticWallpapersModel>)
                        artisticWallpapers = ArrayList(artisticWallpapers.filter { it.isFavorite })
                        Log.d("FAVList", "Artistic: $artisticWallpapers")
                        // Same rule as the Elite branch: the empty state appears only when a
                        // non-empty result has no favorites. An empty result is ignored before
                        // this point.
                        if (artisticWallpapers.isEmpty()) {
                            binding.wallpapersRV.visibility = View.GONE
                            binding.NoFav.visibility = View.VISIBLE
                            binding.txtFAV.visibility = View.VISIBLE
                        } else {
                            // Only Artistic pages reach this call, so artisticAdapter holds data
                            // only when it is the one that setEvents attached.
                            artisticAdapter.updateList(artisticWallpapers)
                            binding.wallpapersRV.visibility = View.VISIBLE
                            binding.NoFav.visibility = View.GONE
                            binding.txtFAV.visibility = View.GONE
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            // Same three-way flow as Artistic: ignore empty lists, ignore other pages, then filter
            // by isFavorite and toggle the list or the empty state.
            liveViewModel.liveWallpapersResponse.observe(viewLifecycleOwner) {
                if (it.isNotEmpty()) {
                    if (Constants.getFavoriteCategories(requireActivity())[position].key == "Live") {
                        // Same runtime ArrayList requirement as the Artistic cast. The filtered
                        // copy on the next line is what the adapter receives.
                        liveWallpapers = (it as ArrayList<LiveWallpapersModel>)
                        liveWallpapers = ArrayList(liveWallpapers.filter { it.isFavorite })
                        Log.d("FAVList", "Live: $liveWallpapers")

                        if (liveWallpapers.isEmpty()) {
                            binding.wallpapersRV.visibility = View.GONE
                            binding.NoFav.visibility = View.VISIBLE
                            binding.txtFAV.visibility = View.VISIBLE
                        } else {
                            liveAdapter.updateList(liveWallpapers)
                            binding.wallpapersRV.visibility = View.VISIBLE
                            binding.NoFav.visibility = View.GONE
                            binding.txtFAV.visibility = View.GONE
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            featuredListingViewModel.featuredWallpapersResponse.observe(viewLifecycleOwner) {
                // A null value is skipped just like an empty list, so the view keeps its previous
                // state in both cases.
                if (it != null) {
                    if (it.isNotEmpty()) {
                        if (Constants.getFavoriteCategories(requireActivity())[position].key == "Featured") {
                            // The value must be an ArrayList for this cast. The field is then
                            // replaced with a copy that keeps only favorites.
                            wallpapers = (it as ArrayList<FeaturedWallpapersModel>)
                            wallpapers = ArrayList(wallpapers.filter { it.isFavorite })
                            Log.d("FAVList", "Featured: $wallpapers")

                            if (wallpapers.isEmpty()) {
                                binding.wallpapersRV.visibility = View.GONE
                                binding.NoFav.visibility = View.VISIBLE
                                binding.txtFAV.visibility = View.VISIBLE
                            } else {
                                // The adapter gets yet another copy. Reassigning wallpapers on a
                                // later emission therefore cannot affect the list the adapter
                                // holds.
                                featuredAdapter.updateList(ArrayList(wallpapers))
                                binding.wallpapersRV.visibility = View.VISIBLE
                                binding.NoFav.visibility = View.GONE
                                binding.txtFAV.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
        // This runs straight after the observers are registered. The counts show what the fields
        // held at that moment, often zero or values from an earlier view, not the data delivered
        // afterwards.
        Log.d(
            "FAVList",
            "initObservers: Live:${liveWallpapers.size}, featured:${wallpapers.size}, artistic:${artisticWallpapers.size}, elite:${eliteWallpapers.size}"
        )

    }

    private fun setEvents() {
        // The key is read once, when the view is set up. The when has no else branch, so an
        // unrecognised key leaves the featured adapter from onViewCreated in place.
        val key = Constants.getFavoriteCategories(requireActivity())[position].key
        when (key) {
            "Artistic" -> {
                binding.wallpapersRV.adapter = artisticAdapter
            }
            "Featured" -> {
                binding.wallpapersRV.adapter = featuredAdapter
            }
            "Live" -> {
                binding.wallpapersRV.adapter = liveAdapter
            }
            "Elite" -> {
                binding.wallpapersRV.adapter = eliteAdapter
            }
        }

    }

    companion object {
        /**
         * Stores the page index in the arguments bundle, which the framework keeps when the
         * fragment is recreated. Example: newInstance(2) builds a page that shows the category at
         * index 2 of Constants.getFavoriteCategories.
         */
        fun newInstance(position: Int): FavoriteListFragment {
            val fragment = FavoriteListFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * All four categories are reloaded on every resume, not just this page's one. The results
     * reach the view only through the observers registered with the view, which filter by this
     * page's key.
     */
    override fun onResume() {
        // Each request runs in its own coroutine in the fragment's lifecycleScope, which is
        // cancelled when the fragment is destroyed, not when only its view is.
        super.onResume()

        lifecycleScope.launch {
            featuredListingViewModel.getFeaturedWallpapers()
        }
        lifecycleScope.launch {
            liveViewModel.getLiveWallpapers()
        }
        lifecycleScope.launch {
            artisticViewModel.getArtisticWallpapers()
        }
        lifecycleScope.launch {
            eliteViewModel.getEliteWallpapers()
        }
    }


    /**
     * Paid users navigate straight away. Everyone else goes through AdClickCounter: when it says
     * an ad is due, navigation happens once the ad is hidden, or at once when it fails to load or
     * display, so the tap is not lost. Otherwise the counter is incremented and navigation is
     * immediate. The same three-way flow repeats in every click handler below.
     */
    override fun onWallpaperItemClicked(item: FeaturedWallpapersModel, position: Int) {
        // AdConfig.isPaidUser is read at tap time, so a change in paid status affects the next
        // tap.
        if (AdConfig.isPaidUser) {
            // The same fade animation is used for entering, exiting and both pop transitions.
            val navOptions =
                NavOptions.Builder().setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                    .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out).build()

            // Here "position" is this method's parameter, the tapped item's index passed in by the
            // adapter, which shadows the fragment's page-index field. "favorites" is always true
            // from this screen, and "category" is fixed to the adapter's category.
            val bundle = Bundle().apply {
                putString("subCategory", item.cat_name)
                putString("category", "Featured")
                putString("imageName", item.image_name)
                putBoolean("favorites", true)
                putInt("position", position)
                putString("urlHD", item.hd_url)
                putString("urlCompress", item.compress_url)
                putString("size", item.size)
                putBoolean("pro", item.pro)
                putString("capacity", item.capacity)
                putString("subscriptionType", item.subscriptionType)
                putInt("id", item.id)
            }

            findNavController().navigate(
                R.id.favouriteViewWallpaper, bundle, navOptions
            )
        } else {
            // On this branch the counter is not incremented here. AdClickCounter decides on its
            // own when an ad is due, so the ad can come before any navigation.
            if (AdClickCounter.shouldShowAd()) {
                // The listener decides when to navigate, so nothing after this call opens the
                // wallpaper.
                MaxInterstitialAds.showInterstitialAd(
                    requireActivity(),
                    object : MaxAdListener {
                        // The load, display and click callbacks need no action. Only the hide
                        // callback and the two failure callbacks move the user on.
                        override fun onAdLoaded(ad: MaxAd) {}

                        override fun onAdDisplayed(ad: MaxAd) {}

                        // Navigation runs when the ad is dismissed, which may be after the user
                        // has left this screen.
                        override fun onAdHidden(ad: MaxAd) = openFavourite()

                        // A member of the anonymous listener, so all three callbacks share it. It
                        // captures item and position from the click. The bundle it builds matches
                        // the paid-user one key for key.
                        fun openFavourite() {
                            val navOptions = NavOptions.Builder()
                                .setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                                .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out)
                                .build()

                            val bundle = Bundle().apply {
                                putString("subCategory", item.cat_name)
                                putString("category", "Featured")
                                putString("imageName", item.image_name)
                                putBoolean("favorites", true)
                                putInt("position", position)
                                putString("urlHD", item.hd_url)
                                putString("urlCompress", item.compress_url)
                                putString("size", item.size)
                                putBoolean("pro", item.pro)
                                putString("capacity", item.capacity)
                                putString("subscriptionType", item.subscriptionType)
                                putInt("id", item.id)
                            }
                            findNavController().navigate(
                                R.id.favouriteViewWallpaper, bundle, navOptions
                            )
                        }

                        override fun onAdClicked(ad: MaxAd) {}

                        // If the ad cannot load, navigation happens at once, so a failed ad does
                        // not swallow the tap.
                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) = openFavourite()

                        // A display failure falls back the same way as a load failure.
                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = openFavourite()
                    })
            } else {
                // The tap is counted only when no ad is due, which moves the counter toward its
                // next ad.
                AdClickCounter.increment()

                val navOptions =
                    NavOptions.Builder().setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                        .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out).build()

                val bundle = Bundle().apply {
                    putString("subCategory", item.cat_name)
                    putString("category", "Featured")
                    putString("imageName", item.image_name)
                    putBoolean("favorites", true)
                    putInt("position", position)
                    putString("urlHD", item.hd_url)
                    putString("urlCompress", item.compress_url)
                    putString("size", item.size)
                    putBoolean("pro", item.pro)
                    putString("capacity", item.capacity)
                    putString("subscriptionType", item.subscriptionType)
                    putInt("id", item.id)
                }

                findNavController().navigate(
                    R.id.favouriteViewWallpaper, bundle, navOptions
                )
            }
        }
    }

    /**
     * Same three-way flow as onWallpaperItemClicked, with "category" fixed to "Artistic". The
     * bundle holds the same keys, in a different order.
     */
    override fun onArtisticWallpaperItemClicked(item: ArtisticWallpapersModel, position: Int) {
        if (AdConfig.isPaidUser) {
            val navOptions =
                NavOptions.Builder().setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                    .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out).build()

            // The item's fields are copied one by one. "position" is the tapped index within the
            // adapter, not this page's index.
            val bundle = Bundle().apply {
                putString("subCategory", item.cat_name)
                putString("category", "Artistic")
                putBoolean("favorites", true)
                putInt("position", position)
                putString("urlHD", item.hd_url)
                putString("urlCompress", item.compress_url)
                putString("size", item.size)
                putString("capacity", item.capacity)
                putString("imageName", item.image_name)
                putBoolean("pro", item.pro)
                putString("subscriptionType", item.subscriptionType)
                putInt("id", item.id)
            }

            findNavController().navigate(
                R.id.favouriteViewWallpaper, bundle, navOptions
            )
        } else {
            // When an ad is due, navigation waits for the hide callback or for one of the failure
            // callbacks.
            if (AdClickCounter.shouldShowAd()) {
                MaxInterstitialAds.showInterstitialAd(
                    requireActivity(),
                    object : MaxAdListener {
                        override fun onAdLoaded(ad: MaxAd) {}

                        override fun onAdDisplayed(ad: MaxAd) {}

                        // Dismissing the ad opens the wallpaper with the same bundle the paid
                        // branch builds.
                        override fun onAdHidden(ad: MaxAd) = openFavourite()

                        fun openFavourite() {
                            val navOptions = NavOptions.Builder()
                                .setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                                .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out)
                                .build()

                            val bundle = Bundle().apply {
                                putString("subCategory", item.cat_name)
                                putString("category", "Artistic")
                                putBoolean("favorites", true)
                                putInt("position", position)
                                putString("urlHD", item.hd_url)
                                putString("urlCompress", item.compress_url)
                                putString("size", item.size)
                                putString("capacity", item.capacity)
                                putString("imageName", item.image_name)
                                putBoolean("pro", item.pro)
                                putString("subscriptionType", item.subscriptionType)
                                putInt("id", item.id)
                            }
                            findNavController().navigate(
                                R.id.favouriteViewWallpaper, bundle, navOptions
                            )
                        }

                        override fun onAdClicked(ad: MaxAd) {}

                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) = openFavourite()

                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = openFavourite()
                    })
            } else {
                // The counter is incremented before navigating, as in the other handlers.
                AdClickCounter.increment()

                val navOptions =
                    NavOptions.Builder().setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                        .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out).build()

                val bundle = Bundle().apply {
                    putString("subCategory", item.cat_name)
                    putString("category", "Artistic")
                    putBoolean("favorites", true)
                    putInt("position", position)
                    putString("urlHD", item.hd_url)
                    putString("urlCompress", item.compress_url)
                    putString("size", item.size)
                    putString("capacity", item.capacity)
                    putString("imageName", item.image_name)
                    putBoolean("pro", item.pro)
                    putString("subscriptionType", item.subscriptionType)
                    putInt("id", item.id)

                }

                findNavController().navigate(
                    R.id.favouriteViewWallpaper, bundle, navOptions
                )
            }
        }
    }

    /**
     * Same three-way flow, with "category" fixed to "Elite". Its bundles carry no
     * "subscriptionType" key, while the other three handlers add one.
     */
    override fun onEliteWallpaperItemClicked(item: EliteWallpapersModel, position: Int, isBlurred: Boolean) {
        if (AdConfig.isPaidUser) {
            val navOptions =
                NavOptions.Builder().setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                    .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out).build()

            // Same keys as in the two ad-path bundles of this method, so the destination gets the
            // same values whichever branch runs.
            val bundle = Bundle().apply {
                putString("subCategory", item.cat_name)
                putString("category", "Elite")
                putBoolean("favorites", true)
                putInt("position", position)
                putString("urlHD", item.hd_url)
                putString("urlCompress", item.compress_url)
                putString("size", item.size)
                putString("capacity", item.capacity)
                putString("imageName", item.image_name)
                putBoolean("pro", item.pro)
                putInt("id", item.id)
            }

            findNavController().navigate(
                R.id.favouriteViewWallpaper, bundle, navOptions
            )
        } else {
            // The counter is checked only for users who are not paid. The ad listener below
            // mirrors the other handlers.
            if (AdClickCounter.shouldShowAd()) {
                MaxInterstitialAds.showInterstitialAd(
                    requireActivity(),
                    object : MaxAdListener {
                        override fun onAdLoaded(ad: MaxAd) {}

                        override fun onAdDisplayed(ad: MaxAd) {}

                        // Navigation waits until the interstitial is dismissed.
                        override fun onAdHidden(ad: MaxAd) = openFavourite()

                        fun openFavourite() {
                            val navOptions = NavOptions.Builder()
                                .setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                                .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out)
                                .build()

                            val bundle = Bundle().apply {
                                putString("subCategory", item.cat_name)
                                putString("category", "Elite")
                                putBoolean("favorites", true)
                                putInt("position", position)
                                putString("urlHD", item.hd_url)
                                putString("urlCompress", item.compress_url)
                                putString("size", item.size)
                                putString("capacity", item.capacity)
                                putString("imageName", item.image_name)
                                putBoolean("pro", item.pro)
                                putInt("id", item.id)
                            }
                            findNavController().navigate(
                                R.id.favouriteViewWallpaper, bundle, navOptions
                            )
                        }

                        override fun onAdClicked(ad: MaxAd) {}

                        // Load and display failures both fall through to navigation so the tap
                        // still opens the wallpaper.
                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) = openFavourite()

                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = openFavourite()
                    })
            } else {
                // Counting happens only on the no-ad path.
                AdClickCounter.increment()

                val navOptions =
                    NavOptions.Builder().setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                        .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out).build()

                val bundle = Bundle().apply {
                    putString("subCategory", item.cat_name)
                    putString("category", "Elite")
                    putBoolean("favorites", true)
                    putInt("position", position)
                    putString("urlHD", item.hd_url)
                    putString("urlCompress", item.compress_url)
                    putString("size", item.size)
                    putString("capacity", item.capacity)
                    putString("imageName", item.image_name)
                    putBoolean("pro", item.pro)
                    putInt("id", item.id)

                }

                findNavController().navigate(
                    R.id.favouriteViewWallpaper, bundle, navOptions
                )
            }
        }
    }

    override fun onEliteWallpaperItemClickedSearch(
        item: EliteWallpapersModel,
        position: Int,
        compressUrl: String,
        hDUrl: String
    ) {

    }

    /**
     * Same three-way flow, with "category" fixed to "Live". It carries the same keys as the
     * Featured and Artistic handlers, including "subscriptionType".
     */
    override fun onLiveWallpaperItemClicked(item: LiveWallpapersModel, position: Int) {
        if (AdConfig.isPaidUser) {
            val navOptions =
                NavOptions.Builder().setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                    .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out).build()

            // "pro" and "subscriptionType" are passed through unchanged from the item. This screen
            // makes no decisions based on them.
            val bundle = Bundle().apply {
                putString("subCategory", item.cat_name)
                putString("category", "Live")
                putBoolean("favorites", true)
                putInt("position", position)
                putString("urlHD", item.hd_url)
                putString("urlCompress", item.compress_url)
                putString("size", item.size)
                putString("capacity", item.capacity)
                putString("imageName", item.image_name)
                putBoolean("pro", item.pro)
                putString("subscriptionType", item.subscriptionType)
                putInt("id", item.id)
            }

            findNavController().navigate(
                R.id.favouriteViewWallpaper, bundle, navOptions
            )
        } else {
            // As in the other handlers, an ad that is due delays navigation until a hide or
            // failure callback.
            if (AdClickCounter.shouldShowAd()) {
                MaxInterstitialAds.showInterstitialAd(
                    requireActivity(),
                    object : MaxAdListener {
                        override fun onAdLoaded(ad: MaxAd) {}

                        override fun onAdDisplayed(ad: MaxAd) {}

                        // The Live bundle built by openFavourite matches the paid-user bundle key
                        // for key.
                        override fun onAdHidden(ad: MaxAd) = openFavourite()

                        fun openFavourite() {
                            val navOptions = NavOptions.Builder()
                                .setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                                .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out)
                                .build()

                            val bundle = Bundle().apply {
                                putString("subCategory", item.cat_name)
                                putString("category", "Live")
                                putBoolean("favorites", true)
                                putInt("position", position)
                                putString("urlHD", item.hd_url)
                                putString("urlCompress", item.compress_url)
                                putString("size", item.size)
                                putString("capacity", item.capacity)
                                putString("imageName", item.image_name)
                                putBoolean("pro", item.pro)
                                putString("subscriptionType", item.subscriptionType)
                                putInt("id", item.id)

                            }

                            findNavController().navigate(
                                R.id.favouriteViewWallpaper, bundle, navOptions
                            )
                        }

                        override fun onAdClicked(ad: MaxAd) {}

                        // A failed load navigates at once instead of leaving the user on this
                        // list.
                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) = openFavourite()

                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = openFavourite()
                    })
            } else {
                // The tap counts toward the next ad, and navigation follows at once.
                AdClickCounter.increment()

                val navOptions =
                    NavOptions.Builder().setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                        .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out).build()

                val bundle = Bundle().apply {
                    putString("subCategory", item.cat_name)
                    putString("category", "Live")
                    putBoolean("favorites", true)
                    putInt("position", position)
                    putString("urlHD", item.hd_url)
                    putString("urlCompress", item.compress_url)
                    putString("size", item.size)
                    putString("capacity", item.capacity)
                    putString("imageName", item.image_name)
                    putBoolean("pro", item.pro)
                    putString("subscriptionType", item.subscriptionType)
                    putInt("id", item.id)

                }

                findNavController().navigate(
                    R.id.favouriteViewWallpaper, bundle, navOptions
                )
            }
        }
    }

    /**
     * The view is torn down here while the fragment can stay alive, for example on the back stack.
     * onCreateView builds a new binding when the page is shown again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws. Any callback that touches the views must run only
        // while a view exists.
        _binding = null
    }



}
