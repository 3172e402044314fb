/*
 * Opens the favorites wallpaper viewer for one elite wallpaper after the ad this listener watches
 * is hidden. It keeps the item, its position and the host fragment, and only onAdHidden builds
 * fade NavOptions and an argument bundle before navigating with the fragment's NavController.
 * Load, display and click callbacks do nothing.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.example.ohmywall.R
import com.example.ohmywall.data.model.EliteWallpapersModel

class FavoriteEliteAdListener(
    private val item: EliteWallpapersModel, private val position: Int,
    private val fragment: FavoriteListFragment
) : MaxAdListener {
    override fun onAdLoaded(p0: MaxAd) {}

    override fun onAdDisplayed(p0: MaxAd) {}

    override fun onAdHidden(p0: MaxAd) {
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()
        // Unlike the other favorite listeners here, this bundle carries no "subscriptionType"
        // entry. Category is the constant "Elite", and favorites is always true.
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
        // The fragment must still be attached to its navigation host at this point, or
        // findNavController throws.
        fragment.findNavController().navigate(R.id.favouriteViewWallpaper, bundle, navOptions)
    }

    override fun onAdLoadFailed(p0: String, p1: MaxError) {}

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {}

    override fun onAdClicked(p0: MaxAd) {}
}
