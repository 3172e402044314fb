/*
 * Renders the category titles and reports taps by adapter position. Which row looks selected comes
 * from the isSelected flag on each model object, so the selection lives in the shared list, not in
 * the adapter. Both updateSelection and updateCategories redraw every row through
 * notifyDataSetChanged.
 */
package com.example.ohmywall.presentation.fragments.navigation.featured

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.ohmywall.R
import com.example.ohmywall.data.model.FeaturedCategoriesModel
import com.example.ohmywall.databinding.CustomTabScrolledLayoutBinding

/**
 * The featured category strip: one title per category, the selected one highlighted.
 */
class FeaturedCategoryTabAdapter(
    val context: Context,
    var categories: List<FeaturedCategoriesModel>,
    private val itemClick: OnItemClickListener
) : RecyclerView.Adapter<FeaturedCategoryTabAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CustomTabScrolledLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so a holder rebound to another row
            // reports its current position; it is NO_POSITION (-1) while the row is being removed.
            itemClick.onItemClick(holder.bindingAdapterPosition)
        }
        holder.binding.customTabTitle.text = category.cat_name
        // Holders are recycled, so the unselected look is set first.
        holder.binding.customTabTitle.setTextColor(context.getColor(R.color.tabsTextColor))
        holder.binding.customTabTitle.setBackgroundResource(0)
        if (category.isSelected) {
            holder.binding.customTabTitle.setTextColor(context.getColor(R.color.SelectedTabTextColor))
            holder.binding.customTabTitle.setBackgroundResource(R.drawable.ic_selected_tab)
        }
    }

    /**
     * Marks only the row at position as selected, on the model objects themselves.
     */
    fun updateSelection(position: Int) {
        // Works on the current list's objects, so after updateCategories the new list must be
        // marked again. With 3 rows and position 1, the flags become false, true, false; a
        // position outside the list clears every flag.
        categories.forEachIndexed { index, category ->
            category.isSelected = (index == position)
        }
        notifyDataSetChanged()
    }

    fun updateCategories(newCategories: List<FeaturedCategoriesModel>) {
        categories = newCategories
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: CustomTabScrolledLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
