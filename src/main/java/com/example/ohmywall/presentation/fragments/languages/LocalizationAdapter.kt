/*
 * Shows a list of languages with a name and a flag in each row, and highlights one row by its
 * position. onBindViewHolder binds each row and attaches a click handler. The handler moves the
 * highlight to that row, rebinds the whole list, and then reports the language and position to the
 * supplied listener. The highlighted position is the adapter's only mutable state. It starts from
 * the constructor value, and a value outside the list highlights no row.
 */
package com.example.ohmywall.presentation.fragments.languages

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.example.ohmywall.R
import com.example.ohmywall.data.model.LanguageModel
import com.example.ohmywall.databinding.LanguagesItemBinding

import java.util.ArrayList

class LocalizationAdapter(
    private val languagemodelArrayList: ArrayList<LanguageModel>,
    private var selectedLanguagePosition: Int,
   private val clickListener: OnLanguageClickListener

) :
    RecyclerView.Adapter<LocalizationAdapter.ViewHolder>() {
    fun interface OnLanguageClickListener {
        fun onLanguageClick(language: LanguageModel, position: Int)
    }

    inner class ViewHolder(val binding: LanguagesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: LanguageModel, position: Int) {
            binding.name.text = item.lan_name
            binding.flag.setImageResource(item.flag)

            // Highlight selected item
            if (position == selectedLanguagePosition) {
                binding.parentCard.setCardBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.appColor)
                )
                binding.name.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.whiteApp)
                )
            } else {
                binding.parentCard.setCardBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.setting_card_bg)
                )
                binding.name.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.textColor)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LanguagesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = languagemodelArrayList[position]

        holder.bindData(model, position)

        holder.itemView.setOnClickListener {
            val previousPosition = selectedLanguagePosition
            selectedLanguagePosition = position // Update selected position

            // Rebinds every row so the old highlight is cleared and the new one is drawn; for
            // example, with the highlight on row 2 and a tap on row 5, rows 2 and 5 both change
            // color.
            notifyDataSetChanged()

            // Notify the click listener
            clickListener.onLanguageClick(model, position)
        }
    }

    override fun getItemCount(): Int {
        return languagemodelArrayList.size
    }
}
