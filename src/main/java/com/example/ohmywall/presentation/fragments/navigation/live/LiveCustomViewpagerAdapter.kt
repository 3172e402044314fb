package com.example.ohmywall.presentation.fragments.navigation.live

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.ohmywall.common.interfaces.RecyclerViewScrolled
import com.example.ohmywall.data.model.LiveCategoriesModel
import com.example.ohmywall.presentation.fragments.navigation.live.list.LiveListFragment

class LiveCustomViewpagerAdapter(
    fragment: Fragment,
    private var categories: List<LiveCategoriesModel>,
    private var listener: RecyclerViewScrolled
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categories.size

    /**
     * Each page gets the shared listener so scrolling its list can switch the tab strip layout;
     * pages are keyed only by cat_name.
     */
    override fun createFragment(position: Int): Fragment {
        Log.d("Live", "CF: live list: ${categories[position].cat_name}  ")
        val fragment = LiveListFragment.newInstance(categories[position].cat_name)
        fragment.setRecyclerViewScrolledListener(listener)
        return fragment
    }



    /**
     * The list is replaced together with the refresh, both posted to the main looper, so callers
     * need not be on the main thread and no layout meets the new list before it is announced.
     */
    fun updateCategories(newCategories: List<LiveCategoriesModel>) {
        Handler(Looper.getMainLooper()).post {
            categories = newCategories
            notifyDataSetChanged()
        }
    }

}
