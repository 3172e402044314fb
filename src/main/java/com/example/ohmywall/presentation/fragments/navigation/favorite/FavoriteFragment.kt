/*
 * Builds the favourites screen as a ViewPager2 of child fragments linked to a tab strip. The
 * category list read from Constants sets both the page count and each tab's title, so the page and
 * the tab at one index always refer to the same category. The back control pops this screen off
 * the navigation stack. The binding is cleared in onDestroyView so no view is held once the view
 * is gone.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.databinding.FavoritesCustomTabLayoutBinding
import com.example.ohmywall.databinding.FragmentFavoriteBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * The favourites screen: a tab per favourites category, in the order of the main tabs, each page a
 * FavoriteListFragment of that category.
 */
@AndroidEntryPoint
class FavoriteFragment : Fragment() {
    private var _binding: FragmentFavoriteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categories = Constants.getFavoriteCategories(requireActivity())
        binding.more.setOnClickListener {
            findNavController().popBackStack()
        }

        // Pages are child fragments of this screen; each finds its category by its index.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = categories.size

            override fun createFragment(position: Int): Fragment = FavoriteListFragment.newInstance(position)
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabBinding = FavoritesCustomTabLayoutBinding.inflate(layoutInflater)
            tabBinding.tabTitle.text = categories[position].displayName
            tab.customView = tabBinding.root
        }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
