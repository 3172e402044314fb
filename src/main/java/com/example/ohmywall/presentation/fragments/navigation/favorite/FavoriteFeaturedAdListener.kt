/*
 * Opens the favorites wallpaper viewer for one featured wallpaper once its ad flow ends. Unlike a
 * listener that reacts only to a hidden ad, this one navigates in three callbacks: when the ad is
 * hidden, when it fails to load, and when it fails to display. Each of the three builds the same
 * fade NavOptions and the same argument bundle from the captured item and position, then navigates
 * through the host fragment's NavController. Only onAdLoaded, onAdDisplayed and onAdClicked do
 * nothing.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.example.ohmywall.R
import com.example.ohmywall.data.model.FeaturedWallpapersModel

class FavoriteFeaturedAdListener(
    private val item: FeaturedWallpapersModel,
    private val position: Int,
    private val fragment: FavoriteListFragment
) : MaxAdListener {
    override fun onAdLoaded(p0: MaxAd) {}

    override fun onAdDisplayed(p0: MaxAd) {}

    /**
     * This is the normal path: the ad was shown and then dismissed, so the viewer opens after it.
     */
    override fun onAdHidden(p0: MaxAd) {
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()
        // The bundle is rebuilt on each call from the same immutable constructor values, so every
        // callback passes identical arguments. Category is the constant "Featured", favorites is
        // always true, and position is the caller's index.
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
        // findNavController throws when the fragment has left its navigation host, so this path
        // needs the fragment still attached.
        fragment.findNavController().navigate(R.id.favouriteViewWallpaper, bundle, navOptions)
    }

    /**
     * If the ad never loads, this still opens the viewer with the same arguments, so a missing ad
     * does not block the user from the wallpaper.
     */
    override fun onAdLoadFailed(p0: String, p1: MaxError) {
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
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
        fragment.findNavController().navigate(R.id.favouriteViewWallpaper, bundle, navOptions)
    }

    /**
     * This also navigates when a loaded ad cannot be shown. An ad whose display fails without a
     * later hide opens the viewer once, through this path.
     */
    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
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
        fragment.findNavController().navigate(R.id.favouriteViewWallpaper, bundle, navOptions)
    }

    override fun onAdClicked(p0: MaxAd) {}
}
