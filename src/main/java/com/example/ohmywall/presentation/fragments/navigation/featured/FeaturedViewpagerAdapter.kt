/*
 * Turns the category list into pager pages: the count follows the list, and each page is built by
 * passing its category's cat_name to FeaturedListFragment.newInstance.
 */
package com.example.ohmywall.presentation.fragments.navigation.featured

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.ohmywall.data.model.FeaturedCategoriesModel
import com.example.ohmywall.presentation.fragments.navigation.featured.list.FeaturedListFragment

/**
 * One FeaturedListFragment page per category, as child fragments of the featured screen.
 */
class FeaturedViewpagerAdapter(
    fragment: Fragment,
    private var categories: List<FeaturedCategoriesModel>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment =
        FeaturedListFragment.newInstance(categories[position].cat_name)

    fun updateCategories(newCategories: List<FeaturedCategoriesModel>) {
        // The list is replaced before notifyDataSetChanged, so the pager reads counts and pages
        // from the new list.
        categories = newCategories
        notifyDataSetChanged()
    }
}
