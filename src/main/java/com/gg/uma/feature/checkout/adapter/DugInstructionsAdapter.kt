/*
 * Lists the DUG instructions as data-bound rows, each given its DugInstruction and a flag derived
 * from whether it is the final row. setData replaces the list and redraws the rows. setList
 * replaces it without redrawing, and getList returns the current reference.
 */
package com.gg.uma.feature.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.checkout.model.DugInstruction
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.DugInstructionsLayoutBinding

class DugInstructionsAdapter constructor(private var list: List<DugInstruction> = arrayListOf()) :
    RecyclerView.Adapter<DugInstructionsAdapter.ViewHolder>(),BindableAdapter<List<DugInstruction>> {

    inner class ViewHolder(
        val binding: DugInstructionsLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(holder:ViewHolder,instruction: DugInstruction,lastItem:Boolean) {
            holder.binding.model = instruction
            holder.binding.isLastItem = lastItem
            holder.binding.executePendingBindings()
        }
    }

    override fun setData(data: List<DugInstruction>) {
        list = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DugInstructionsLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the row by absoluteAdapterPosition and gives the binding the negation of
        // isLastItem. With three instructions the flags are true, true, false.
        holder.bind(holder, list[holder.absoluteAdapterPosition], !isLastItem(holder.absoluteAdapterPosition))
    }

    override fun getItemCount(): Int {
        return list.count()

    }

    /**
     * True only when the position equals itemCount minus one, for example position 2 of 3.
     */
    private fun isLastItem(currentPosition: Int): Boolean {
        return if (itemCount == currentPosition + 1) {
            return true
        } else false
    }

    fun getList(): List<DugInstruction> = list

    /**
     * Unlike setData, this does not call notifyDataSetChanged, so rows already shown keep the old
     * instructions until they are rebound.
     */
    fun setList(list: List<DugInstruction>) {
        this.list = list
    }
}
