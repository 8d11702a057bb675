package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.DietRestrictionSingleChoiceItemLayoutBinding

/**
 * Single-choice list of the sort options of the filter and sort dialog: one radio row per
 * option, the selected one checked; a tap selects the row and reports its position.
 */
class SortAdapter(
    private val sortOptions: Array<String>,
    private var selectedPosition: Int,
    private val onSortSelected: (Int) -> Unit
) : RecyclerView.Adapter<SortAdapter.SortViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder =
        SortViewHolder(
            DietRestrictionSingleChoiceItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun getItemCount(): Int = sortOptions.size

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        holder.binding.dieteryRestrictionRb.apply {
            text = sortOptions[position]
            isChecked = position == selectedPosition
            setOnClickListener {
                val adapterPosition = holder.bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    select(adapterPosition)
                    onSortSelected(adapterPosition)
                }
            }
        }
    }

    /**
     * Checks the option at [position] without reporting it, as when the dialog is reset.
     */
    fun selectDefault(position: Int) {
        select(position)
    }

    private fun select(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous in sortOptions.indices) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    class SortViewHolder(val binding: DietRestrictionSingleChoiceItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
