/*
 * Shows the first-run pages in a ViewPager2 and steps through them with a single button. Each tap
 * moves one page forward. A tap on the last page starts one lifecycle-scoped coroutine that saves
 * the completion flag in the preferences store and only then navigates, so navigation waits for
 * the write. The nested adapter binds each OnboardingItem's image, title and text to a page
 * inflated from item_onboarding.
 */
package com.example.ohmywall.presentation.fragments.navigation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.ohmywall.R
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants
import com.example.ohmywall.common.datastore.UserPreferencesDataStoreHelper
import com.example.ohmywall.data.model.OnboardingItem
import kotlinx.coroutines.launch

/**
 * Pages of OnboardingItem; past the last one it stores ONBOARDING_COMPLETED and goes on to the
 * licence agreement.
 */
class OnBoardingFragment : Fragment(R.layout.fragment_on_boarding) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here rather than at construction because getString needs the fragment attached to
        // a context; it is rebuilt whenever the view is recreated.
        val items = listOf(
            OnboardingItem(R.drawable.trendingfill, getString(R.string.onboarding_title_1), getString(R.string.onboarding_text_1)),
            OnboardingItem(R.drawable.live_fill2, getString(R.string.onboarding_title_2), getString(R.string.onboarding_text_2)),
            OnboardingItem(R.drawable.elite_fill, getString(R.string.onboarding_title_3), getString(R.string.onboarding_text_3))
        )
        val pager = view.findViewById<ViewPager2>(R.id.onboardingPager)
        pager.adapter = PagesAdapter(items)
        view.findViewById<Button>(R.id.onboardingNext).setOnClickListener {
            // With three items lastIndex is 2, so taps on pages 0 and 1 advance and a tap on page
            // 2 finishes.
            if (pager.currentItem < items.lastIndex) {
                pager.currentItem += 1
            } else {
                lifecycleScope.launch {
                    UserPreferencesDataStoreHelper(requireContext())
                        .putPreference(PreferenceDataStoreKeysConstants.ONBOARDING_COMPLETED, true)
                    // Runs only after putPreference returns, so the stored flag is in place before
                    // the agreement screen appears.
                    findNavController().navigate(R.id.EULAScreen)
                }
            }
        }
    }

    private class PagesAdapter(private val items: List<OnboardingItem>) : RecyclerView.Adapter<PagesAdapter.Page>() {
        class Page(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Page(LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding, parent, false))

        /**
         * The views are looked up on every bind, since Page holds no references to them.
         */
        override fun onBindViewHolder(holder: Page, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<ImageView>(R.id.onboardingImage).setImageResource(item.imageResId)
            holder.itemView.findViewById<TextView>(R.id.onboardingTitle).text = item.title
            holder.itemView.findViewById<TextView>(R.id.onboardingText).text = item.description
        }

        override fun getItemCount() = items.size
    }
}
