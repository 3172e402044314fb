/*
 * Receives each emitted list of elite wallpapers and refreshes the favorites screen when the
 * fragment's current tab is the Elite category. It stores the favorite-only subset on the
 * fragment, then either shows the empty-state views or hands the list to the elite adapter and
 * shows the RecyclerView.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite

import android.util.Log
import android.view.View
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.model.EliteWallpapersModel
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteElitesCollector(
    private val fragment: FavoriteListFragment
) : FlowCollector<List<EliteWallpapersModel?>> {
    override suspend fun emit(value: List<EliteWallpapersModel?>) {
        // Both checks must pass. An empty emission, or one arriving while another category tab is
        // selected, changes nothing, and the previous list and visibility stay on screen.
        if (value.isNotEmpty() && Constants.getFavoriteCategories(fragment.requireActivity())[fragment.position].key == "Elite") {
            fragment.eliteWallpapers = value as ArrayList<EliteWallpapersModel>
            // Keep only the wallpapers still marked as favorite
            fragment.eliteWallpapers = ArrayList(fragment.eliteWallpapers.filter { it!!.isFavorite })
            Log.d("FAVListList", "eliteWallpapers: ${fragment.eliteWallpapers}")
            // For example, three emitted items with none marked favorite leave an empty list, so
            // the grid is hidden and the NoFav image and txtFAV text are shown.
            if (fragment.eliteWallpapers.isEmpty()) {
                fragment.binding.wallpapersRV.visibility = View.GONE
                fragment.binding.NoFav.visibility = View.VISIBLE
                fragment.binding.txtFAV.visibility = View.VISIBLE
            } else {
                // The adapter is updated before the grid is made visible, so it never appears with
                // stale rows.
                fragment.eliteAdapter.updateList(fragment.eliteWallpapers)
                fragment.binding.wallpapersRV.visibility = View.VISIBLE
                fragment.binding.NoFav.visibility = View.GONE
                fragment.binding.txtFAV.visibility = View.GONE
            }
        }
    }
}
