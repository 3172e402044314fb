/*
 * Draws a horizontal strip of category tabs, one per LiveCategoriesModel, in either a full layout
 * with icon, overlay and count or a compact title-only layout. The layout choice comes from one
 * adapter-wide flag set through updateScrolledState, so every row switches together. Selection
 * lives on the models themselves: updateSelection writes isSelected and onBindViewHolder reads it.
 * Every change triggers a full refresh, and clicks report the holder's position to
 * OnItemClickListener.
 */
package com.example.ohmywall.presentation.fragments.navigation.live

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ohmywall.R
import com.example.ohmywall.data.model.LiveCategoriesModel
import de.hdodenhof.circleimageview.CircleImageView

class LiveCategoryTabAdapter(
    val context: Context,
    var categories: List<LiveCategoriesModel>,
    private val itemClick: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One flag for the whole adapter, not per row; flipping it changes the view type of every
     * position at once.
     */
    private var isScrolledUp = false

    companion object {
        private const val VIEW_TYPE_DEFAULT = 0
        private const val VIEW_TYPE_SCROLLED = 1
    }

    /**
     * The position is ignored, so all rows share one type; after a flag change and
     * notifyDataSetChanged, RecyclerView creates holders of the other layout instead of reusing
     * the old ones.
     */
    override fun getItemViewType(position: Int): Int {
            Log.d("Live", "onCreateViewHolder: isScrolledUp: $isScrolledUp " )
            return if (isScrolledUp) VIEW_TYPE_SCROLLED else VIEW_TYPE_DEFAULT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d("TAB", "onCreateViewHolder: viewtype: $viewType ")
        return if (viewType == VIEW_TYPE_SCROLLED) {
            ScrolledViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scrolled, parent, false))
        } else {
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_tab_layout, parent, false))
        }
    }


    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * Each branch first restores the unselected look because holders are recycled; without the
     * reset, a holder that last showed the selected tab would keep its highlight when bound to
     * another category.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = categories[position]

        if (holder is ViewHolder) {

            holder.tabImgBlack.visibility=View.GONE
            holder.tabCount.visibility=View.GONE
            holder.tabTitle.setTextColor(context.resources.getColor(R.color.tabsTextColor))
            holder.tabTitle.setBackgroundResource(0)
            holder.itemView.setOnClickListener {
                // The position is read when the click happens rather than captured at bind time,
                // so it reflects the holder's current place in the list.
                itemClick.onItemClick(holder.bindingAdapterPosition)
            }
            holder.tabTitle.text=category.cat_name
            // Category id 0 gets the bundled drawable and shows its count; any other id loads
            // img_url and blanks the count text.
            if(category.id==0){
                Glide.with(holder.itemView.context)
                    .load(R.drawable.allcatergory)
                    .into(holder.tabImg)
                holder.tabCount.text= category.count.toString()
            }else{
                Glide.with(holder.itemView.context)
                    .load(category.img_url)
                    .into(holder.tabImg)
                holder.tabCount.text=""
            }

            // A selected tab shows the overlay and count for any id, overriding the blank count
            // set for non-zero ids.
            if(category.isSelected)
            {
                holder.tabImgBlack.visibility=View.VISIBLE
                holder.tabCount.visibility=View.VISIBLE
                holder.tabCount.text= category.count.toString()
                holder.tabTitle.setTextColor(context.resources.getColor(R.color.SelectedTabTextColor))
                holder.tabTitle.setBackgroundResource(R.drawable.ic_selected_tab)
            }

        } else if (holder is ScrolledViewHolder) {
            // The compact layout has only a title, so selection is shown purely by text colour and
            // background.
            holder.itemView.setOnClickListener {
                itemClick.onItemClick(holder.bindingAdapterPosition)
            }

            holder.tabTitle.setTextColor(context.resources.getColor(R.color.tabsTextColor))
            holder.tabTitle.setBackgroundResource(0)

            holder.tabTitle.text=category.cat_name
            if(category.isSelected)
            {
                holder.tabTitle.setTextColor(context.resources.getColor(R.color.SelectedTabTextColor))
                holder.tabTitle.setBackgroundResource(R.drawable.ic_selected_tab)
            }
        }
    }

    /**
     * Sets isSelected true only at the given index; for 4 items and position 2 the flags become
     * false, false, true, false, and an out-of-range position clears them all. The model objects
     * are changed in place.
     */
    fun updateSelection(position: Int) {
        categories.forEachIndexed { index, category ->
            category.isSelected = (index == position)
        }
        notifyDataSetChanged()
    }

    /**
     * Refreshes even when the value is unchanged.
     */
    fun updateScrolledState(isScrolled: Boolean) {
        isScrolledUp = isScrolled
        notifyDataSetChanged() // Refresh RecyclerView items when scrolled state changes
    }


    /**
     * The list is replaced together with the refresh, both posted to the main looper, so this can
     * be called off the main thread and no layout meets the new list before it is announced.
     */
    fun updateCategories(newCategories: List<LiveCategoriesModel>) {
        Handler(Looper.getMainLooper()).post {
            categories = newCategories
            notifyDataSetChanged()
        }
    }

    /**
     * Holds the views of the full tab layout, looked up once per holder.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val shimmerViewContainer: CardView = itemView.findViewById(R.id.shimmer_view_container_card)
        val tabTitle: TextView =itemView.findViewById(R.id.tabTitle)
        val tabImg: CircleImageView=itemView.findViewById(R.id.tabIcon)
        val tabImgBlack: CircleImageView=itemView.findViewById(R.id.ActivatedTAB)
        val tabCount: TextView=itemView.findViewById(R.id.count)
    }
    /**
     * item_scrolled must contain a view with id tabTitle, or assigning the lookup to this non-null
     * property throws when the holder is built.
     */
    inner class ScrolledViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tabTitle: TextView = itemView.findViewById(R.id.tabTitle)
    }

    /**
     * Receives the adapter position of a clicked tab.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
