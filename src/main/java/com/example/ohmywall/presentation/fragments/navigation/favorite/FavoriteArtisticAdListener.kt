/*
 * Opens the favorites wallpaper viewer for one artistic wallpaper once the ad this listener is
 * attached to has been hidden. The item, its list position and the host fragment are captured at
 * construction. Only onAdHidden acts: it builds fade animations and an argument bundle, then
 * navigates through the fragment's NavController. The other ad callbacks leave the screen as it
 * is, so a load or display failure does not open the viewer here.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.example.ohmywall.R
import com.example.ohmywall.data.model.ArtisticWallpapersModel

class FavoriteArtisticAdListener(
    private val item: ArtisticWallpapersModel,
    private val position: Int,
    private val fragment: FavoriteListFragment
) : MaxAdListener {
    override fun onAdLoaded(p0: MaxAd) {}

    override fun onAdDisplayed(p0: MaxAd) {}

    override fun onAdHidden(p0: MaxAd) {
        // The same fade pair is used for entering and for popping back, so opening the viewer and
        // returning from it animate alike.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()
        val bundle = Bundle().apply {
            putString("subCategory", item.cat_name)
            // Category is fixed to "Artistic" and favorites to true rather than read from the
            // item, and position is the caller's index, not a field of the item.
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
        // findNavController throws if the fragment is no longer inside a navigation host, so the
        // fragment must still be attached when the ad is hidden.
        fragment.findNavController().navigate(R.id.favouriteViewWallpaper, bundle, navOptions)
    }

    override fun onAdLoadFailed(p0: String, p1: MaxError) {}

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {}

    override fun onAdClicked(p0: MaxAd) {}
}
