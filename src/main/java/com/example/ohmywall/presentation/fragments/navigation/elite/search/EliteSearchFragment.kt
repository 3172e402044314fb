/*
 * Runs a live, case-insensitive search over the elite wallpapers taken from
 * Constants.eliteWallpapersList. Each text change filters that list by image name or category name
 * and pushes the result into EliteSearchAdapter. A tapped result passes an ad gate: paid users go
 * straight on, and others may first see an AppLovin interstitial, depending on AdClickCounter.
 * proceedNext then navigates to the viewer with the wallpaper's fields in a Bundle. The keyboard
 * is raised in onStart and hidden on the Done action, and the background follows day/night
 * callbacks.
 */
package com.example.ohmywall.presentation.fragments.navigation.elite.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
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
import com.example.ohmywall.common.interfaces.EliteWallpaperClicked
import com.example.ohmywall.common.interfaces.OnDayNightStateChanged
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.databinding.FragmentEliteSearchBinding
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.example.ohmywall.presentation.fragments.navigation.elite.EliteViewModel
import com.google.android.material.internal.ViewUtils

class EliteSearchFragment : Fragment(),EliteWallpaperClicked,OnDayNightStateChanged {

    lateinit var binding : FragmentEliteSearchBinding
    lateinit var adapter: EliteSearchAdapter
    /**
     * Unfiltered source for every search. filterWallpapers always filters this list, never the
     * adapter's current one, so deleting characters widens the results again.
     */
    private var storedWallpapers =arrayListOf<EliteWallpapersModel>()
    private var searchWallpapers =arrayListOf<EliteWallpapersModel>()


    private val eliteViewModel : EliteViewModel by viewModels ({requireActivity()})
    private var finalQuery = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEliteSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the adapter is built, so the grid first shows every wallpaper. This is
        // the same list object, not a copy.
        storedWallpapers = Constants.eliteWallpapersList

        Log.d("EliteSearch", "onViewCreated: storedWallpapers: ${storedWallpapers.size} ")
        adapter = EliteSearchAdapter(storedWallpapers,this)
        binding.SearchWallpapersRV.adapter = adapter

        binding.cross.setOnClickListener {
            findNavController().popBackStack()
        }

        // Filter the list on every text change
        binding.searchEdt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on each character change. An empty query keeps every wallpaper, because
                // contains with an empty string is true.
                filterWallpapers(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.searchEdt.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE){
                ViewUtils.hideKeyboard(v)
                binding.searchEdt.clearFocus()
                true
            } else
                false
        }
    }

    private fun filterWallpapers(query: String) {
        // Example: the query "sky" keeps a wallpaper named "Blue Sky" and one whose category is
        // "Skyline". Each call builds a new list and leaves storedWallpapers untouched.
        val filteredList = storedWallpapers.filter { wallpaper ->
            wallpaper.image_name.contains(query, ignoreCase = true) ||
            wallpaper.cat_name.contains(query, ignoreCase = true)
        }
        adapter.updateList(filteredList)
    }


    override fun onStart() {
        super.onStart()

        // Focus and the keyboard are requested on every start, including when the user returns
        // from the viewer.
        showKeyboard(binding.searchEdt)
    }

    private fun showKeyboard(editText: EditText) {
        // Request focus on the EditText and show the keyboard
        editText.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is only a request, and the system may decline to show the keyboard.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Required by EliteWallpaperClicked. Taps in the search results arrive through
     * onEliteWallpaperItemClickedSearch instead, so this does nothing.
     */
    override fun onEliteWallpaperItemClicked(item: EliteWallpapersModel, position: Int, isBlurred: Boolean) {

    }

    override fun onEliteWallpaperItemClickedSearch(
        item: EliteWallpapersModel,
        position: Int,
        compressUrl: String,
        hDUrl:String
    ) {
        // Paid users skip every ad check and the counter.
        if (AdConfig.isPaidUser) {
            proceedNext(item, compressUrl, hDUrl)
            return
        }

        if (AdClickCounter.shouldShowAd()) {
            // Navigation waits for the interstitial's callbacks rather than happening right away.
            MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {
                override fun onAdLoaded(p0: MaxAd) {}
                override fun onAdDisplayed(p0: MaxAd) {}
                override fun onAdClicked(p0: MaxAd) {}

                // Navigation runs only after the ad closes. Load and display failures also
                // navigate, so a failed ad still opens the viewer.
                override fun onAdHidden(p0: MaxAd) {
                    proceedNext(item, compressUrl, hDUrl)
                }

                override fun onAdLoadFailed(p0: String, p1: MaxError) {
                    proceedNext(item, compressUrl, hDUrl)
                }

                override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                    proceedNext(item, compressUrl, hDUrl)
                }
            })
        } else {
            proceedNext(item, compressUrl, hDUrl)
            // The counter advances only in this no-ad branch, after navigation has been started.
            AdClickCounter.increment()
        }
    }

    override fun onDayNightApplied(state: Int) {
        // MODE_NIGHT_NO selects the day background, and any other state selects the night colour.
        if (state == AppCompatDelegate.MODE_NIGHT_NO){
            binding.mainSearchFragment.setBackgroundColor(resources.getColor(R.color.background))
        }else
            binding.mainSearchFragment.setBackgroundColor(resources.getColor(R.color.night))
    }

    override fun onResume() {
        super.onResume()
        // Rebinds the visible rows from the adapter's current list when the fragment resumes.
        adapter.notifyDataSetChanged()
    }

    fun proceedNext(item: EliteWallpapersModel, compressUrl: String, hDUrl:String){
        // Fade animations are used for both forward navigation and back navigation.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()
        val bundle = Bundle()
        bundle.putInt("id",item.id)
        // The category is fixed to "Elite", and the URLs come from the click arguments rather than
        // from the item.
        bundle.putString("category","Elite")
        bundle.putString("subCategory",item.cat_name)
        bundle.putString("imageName",item.image_name)
        bundle.putString("urlHD",hDUrl)
        bundle.putString("urlCompress",compressUrl)
        bundle.putString("size", item.size)
        bundle.putBoolean("pro",item.pro)
        bundle.putString("capacity", item.capacity)

        // Opens the viewer destination with these arguments and the fade options.
        findNavController().navigate(R.id.eliteSearch_ViewFragment,bundle,navOptions)
    }


}
