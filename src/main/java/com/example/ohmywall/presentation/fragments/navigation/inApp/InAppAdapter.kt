/*
 * Lists purchasable products and keeps at most one of them selected. selectedPosition starts at
 * -1, meaning none is selected. Each bind paints a card highlighted or plain by comparing its
 * position with that value. A click reports position, cleaned title and productId to the listener,
 * stores the new selection and rebinds every row.
 */
package com.example.ohmywall.presentation.fragments.navigation.inApp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.ohmywall.R
import com.example.ohmywall.databinding.ItemLayoutInappBinding
import com.example.ohmywall.presentation.activities.billing.ProductModel

import java.util.ArrayList

class InAppAdapter(
    var context: Context,
    var list: ArrayList<ProductModel>,
    private val onItemClicked: listener
) :
    RecyclerView.Adapter<InAppAdapter.viewholder>() {
    /**
     * Shared by all rows; -1 means no card has been picked yet.
     */
    private var selectedPosition = -1
    inner class viewholder(var binding: ItemLayoutInappBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProductModel,position: Int) {
            // Remove everything inside (and including) parentheses using regex
            val tittle = item.tittle.replace(Regex("\\(.*\\)"), "").trim()
            binding.productName.text = tittle
            binding.price.text = item.price
            binding.type.text = item.duraation
            // The check runs on the raw title and is case-sensitive; any other product gets a
            // subtitle built from its cleaned title and duraation.
            binding.productSubName.text = if (item.tittle.contains("Unlock All App")){
                "Unlock All App Live,Artistic,Elite"
            }else{
                "Unlock $tittle wallpapers for the ${item.duraation}"
            }
            // Apply selected state
            if (position == selectedPosition) {
                // Both branches set the card and layout backgrounds, so a recycled row does not
                // keep a highlight from an earlier bind.
                binding.apply {
                    cardView.setCardBackgroundColor(context.resources.getColor(R.color.CDO_ColorMain))
                    layoutCard.background=null
                }
            } else {
                binding.apply {
                    layoutCard.setBackgroundResource(R.drawable.item_inapp_card_bg)
                    cardView.setCardBackgroundColor(context.resources.getColor(R.color.whiteApp))
                }
            }
            binding.cardView.setOnClickListener {
                // The listener gets the bind-time position captured here, and it runs before the
                // selection changes.
                onItemClicked.onItemClicked(position,tittle,item.productId)
                selectedPosition = position
                // A full rebind is what clears the highlight from the card that was selected
                // before.
                notifyDataSetChanged()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewholder {
        return viewholder(
            ItemLayoutInappBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: viewholder, position: Int) {
        holder.bind(list[position],position)
    }

    interface listener {
        fun onItemClicked(position: Int,name: String,productID: String)
    }

}
