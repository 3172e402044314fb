/*
 * Shows the featured section: a ViewPager2 of category pages kept in step with a tab strip
 * RecyclerView, plus header controls for settings, favourites and a discount offer. Both adapters
 * start empty and are refilled from the activity-scoped view model's LiveData each time the
 * category list changes. A tab tap moves the pager, and each page change marks the matching tab
 * and scrolls the strip to it. The pager is therefore the single source of the selected index.
 */
package com.example.ohmywall.presentation.fragments.navigation.featured

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.example.ohmywall.R
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.model.FeaturedCategoriesModel
import com.example.ohmywall.databinding.FragmentFeaturedBinding
import com.example.ohmywall.presentation.activities.main.AdConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeaturedFragment : Fragment() {
    private var _binding: FragmentFeaturedBinding? = null
    private val binding get() = _binding!!
    private val featuredViewModel: FeaturedViewModel by viewModels(ownerProducer = { requireActivity() })
    private lateinit var featuredViewpagerAdapter: FeaturedViewpagerAdapter
    private lateinit var categoryAdapter: FeaturedCategoryTabAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeaturedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sale button shows only when the offer is enabled and the user is not paid; otherwise
        // the title shows.
        if (Constants.discountOfferEnabled && !AdConfig.isPaidUser()) {
            binding.SaleButton.visibility = View.VISIBLE
            binding.Tittle.visibility = View.GONE
        } else {
            binding.SaleButton.visibility = View.GONE
            binding.Tittle.visibility = View.VISIBLE
        }

        binding.SaleButton.startShimmerAnimation()
        binding.appCompatButton.setOnClickListener {
            findNavController().navigate(R.id.discountFragment)
        }
        setEvents()
    }

    private fun setEvents() {
        binding.more.setOnClickListener {
            findNavController().navigate(R.id.settingFragment)
        }
        binding.FavFeatured.setOnClickListener {
            findNavController().navigate(R.id.favoriteFragment)
        }

        featuredViewpagerAdapter = FeaturedViewpagerAdapter(this, emptyList())
        categoryAdapter = FeaturedCategoryTabAdapter(requireContext(), emptyList(), object :
            FeaturedCategoryTabAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                binding.viewPager.setCurrentItem(position, true)
            }
        })

        binding.viewPager.adapter = featuredViewpagerAdapter
        // Keeps one page on each side of the current one created, so a swipe to a neighbour finds
        // it ready.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selecting here rather than in the tab click means swipes and taps both update
                // the highlight through one path.
                categoryAdapter.updateSelection(position)
                binding.tabLayout.smoothScrollToPosition(position)
            }
        })
        binding.tabLayout.adapter = categoryAdapter

        // Categories come from Room, so they also appear when they are stored after this view.
        featuredViewModel.featuredCategoriesResponse.observe(viewLifecycleOwner) { categories ->
            val list = ArrayList<FeaturedCategoriesModel>(categories)
            featuredViewpagerAdapter.updateCategories(list)
            categoryAdapter.updateCategories(list)
            categoryAdapter.updateSelection(binding.viewPager.currentItem)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
