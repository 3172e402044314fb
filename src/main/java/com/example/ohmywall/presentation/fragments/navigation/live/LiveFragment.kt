/*
 * Hosts the Live screen: a ViewPager2 with one LiveListFragment page per category, paired with the
 * tab strip driven by LiveCategoryTabAdapter. Both adapters start from the same category list.
 * Page changes set tab selection and centre the tab, tab clicks move the pager, and scroll reports
 * from each page's list switch the strip between full and compact layouts. The header shows either
 * a sale button or a title depending on the discount flag and paid status. setEvents needs the
 * binding, so it runs from onViewCreated.
 */
package com.example.ohmywall.presentation.fragments.navigation.live

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.example.ohmywall.R
import com.example.ohmywall.common.interfaces.RecyclerViewScrolled
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.model.LiveCategoriesModel
import com.example.ohmywall.databinding.FragmentLiveBinding
import com.example.ohmywall.presentation.activities.main.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint
class LiveFragment : Fragment() {
    private var _binding: FragmentLiveBinding? = null
    private val binding get() = _binding!!
    private lateinit var liveViewpagerAdapter: LiveCustomViewpagerAdapter
    private lateinit var categoryAdapter: LiveCategoryTabAdapter
    /**
     * Starts as the shared Constants list itself, not a copy, until setEvents replaces it.
     */
    private var list:ArrayList<LiveCategoriesModel> = Constants.liveCategoriesList

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three outcomes: discount on and paid shows the title; discount on and unpaid shows the
        // sale button; discount off shows the title.
        if (Constants.discountOfferEnabled){

            if (AdConfig.isPaidUser()) {
                binding.SaleButton.visibility =View.GONE
                binding.title.visibility = View.VISIBLE
            } else {
                binding.SaleButton.visibility =View.VISIBLE
                binding.title.visibility = View.GONE
            }
        }else{
            binding.SaleButton.visibility =View.GONE
            binding.title.visibility = View.VISIBLE
        }

        binding.SaleButton.startShimmerAnimation()
        binding.appCompatButton.setOnClickListener {
            findNavController().navigate(R.id.discountFragment)
        }
        setEvents()
        Log.d("Live", "onViewCreated:Category  $list ")
    }

    private fun setEvents() {
        binding.more.setOnClickListener {
            findNavController().navigate(R.id.settingFragment)
        }
        binding.Favourite.setOnClickListener {
            findNavController().navigate(R.id.favoriteFragment)
        }

        liveViewpagerAdapter = LiveCustomViewpagerAdapter(
            this,
            list,
            object :
                RecyclerViewScrolled {
                // categoryAdapter is assigned just below; this only runs once a page shows its list,
                // after it is set.
                override fun onScrolled(scrolled: Boolean) {
                    categoryAdapter.updateScrolledState(scrolled)
                }
            })

        // A tab click only moves the pager; the highlight then changes through onPageSelected, so
        // tabs and pages stay driven from one place.
        categoryAdapter = LiveCategoryTabAdapter(requireContext(), list, object :
            LiveCategoryTabAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                binding.LiveViewPager.setCurrentItem(position, true)
            }
        })

        binding.LiveViewPager.adapter = liveViewpagerAdapter
        // Keeps one page on each side of the current one created.
        binding.LiveViewPager.offscreenPageLimit = 1
        binding.LiveViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The order matters: mark the selection, jump the strip so the tab is likely laid out,
            // then centre it.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                categoryAdapter.updateSelection(position)
                binding.LiveCategoryRV.layoutManager?.scrollToPosition(position)
                smoothScrollToCenter(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })



        val compositePageTransformer = CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(50))
            // Scales height by distance from centre: position 0 gives 0.98, 0.5 gives 0.9, ±1
            // gives 0.82, and 2 gives 0.66.
            addTransformer { page, position ->
                val scaleFactor = 0.82f + (1 - abs(position)) * 0.16f
                page.scaleY = scaleFactor
            }
        }
        binding.LiveViewPager.setPageTransformer(compositePageTransformer)

        binding.LiveCategoryRV.apply {
            adapter = categoryAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        binding.LiveCategoryRV.layoutManager?.scrollToPosition(0)

        // Both adapters get this same copy, which holds the same model objects. Their swaps are
        // posted to the main looper, so the list passed to the constructors is what renders first.
        list =  ArrayList(list)
        liveViewpagerAdapter.updateCategories(list)
        categoryAdapter.updateCategories(list)
    }

    /**
     * The offset moves the tab's centre to the strip's centre. For a 1000 px strip and a tab at
     * left 700 with width 200, that is 700 − 500 + 100 = 300 px to the right. If the tab has no
     * holder yet, the method jumps to it and measures after the next layout; if there is still no
     * holder, nothing scrolls.
     */
    private fun smoothScrollToCenter(position: Int) {
        // Returns when the layout manager is missing or not a LinearLayoutManager.
        binding.LiveCategoryRV.layoutManager as? LinearLayoutManager ?: return
        val recyclerView = binding.LiveCategoryRV
        val holder = recyclerView.findViewHolderForAdapterPosition(position)

        if (holder != null) {
            recyclerView.smoothScrollBy(holder.itemView.left - recyclerView.width / 2 + holder.itemView.width / 2, 0)
        } else {
            recyclerView.scrollToPosition(position)
            recyclerView.post {
                val targetHolder = recyclerView.findViewHolderForAdapterPosition(position)
                targetHolder?.let {
                    recyclerView.smoothScrollBy(it.itemView.left - recyclerView.width / 2 + it.itemView.width / 2, 0)
                }
            }
        }
    }

    /**
     * Posting waits until the view has been laid out before the pager adapter rebinds its pages.
     */
    override fun onResume() {
        super.onResume()
        view?.post{
            liveViewpagerAdapter.notifyDataSetChanged()
        }
    }

}
