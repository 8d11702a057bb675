/*
 * Shows a list of pickup instructions, one data-bound row each. setData swaps in the list and
 * redraws every row. Each bind hands the row its instruction and a flag telling whether it is the
 * final row.
 */
package com.gg.uma.feature.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.checkout.model.WugInstruction
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.WugInstructionsLayoutBinding

/**
 * RecyclerView.Adapter for the pickup instructions.
 */
class WugInstructionsAdapter(var list: MutableList<WugInstruction> = mutableListOf()) : RecyclerView.Adapter<WugInstructionsAdapter.ViewHolder>(), BindableAdapter<MutableList<WugInstruction>> {

    override fun setData(data: MutableList<WugInstruction>) {
        // Keeps the caller's list itself rather than a copy, so later changes to it show up only
        // after a notify call.
        list = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WugInstructionsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The third argument is true for every row except the final one, and it is what the
        // binding's isLastItem receives.
        holder.bind(holder, list[holder.absoluteAdapterPosition], !isLastItem(holder.absoluteAdapterPosition))
    }

    override fun getItemCount() = list.size

    /**
     * With 3 items, only position 2 gives 3 == 2 + 1 and counts as last.
     */
    private fun isLastItem(currentPosition: Int) = itemCount == currentPosition + 1

    inner class ViewHolder(val binding: WugInstructionsLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(holder: ViewHolder, instruction: WugInstruction, lastItem: Boolean) {
            holder.binding.apply {
                model = instruction
                isLastItem = lastItem
                executePendingBindings()
            }
        }
    }
}
