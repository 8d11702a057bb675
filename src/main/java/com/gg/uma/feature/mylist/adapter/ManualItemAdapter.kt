/*
 * Shows autocomplete suggestions as a RecyclerView of ManualItemViewHolder rows, all built from
 * one generated binding. The click callback is typed on AutoCompleteItem rather than BaseUiModel
 * and is passed unchanged to each holder. onBindViewHolder gives each holder the suggestion at its
 * position.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.viewholder.ManualItemViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderManualItemBinding

class ManualItemAdapter(
    private var itemList: List<AutoCompleteItem>,
    private val onClick: OnClick<AutoCompleteItem>
) : RecyclerView.Adapter<ManualItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManualItemViewHolder {
        val binding = ViewholderManualItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ManualItemViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ManualItemViewHolder, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * This replaces the stored list by reference and calls notifyDataSetChanged, so every visible
     * row rebinds against the new data.
     */
    fun updateList(data: List<AutoCompleteItem>) {
        itemList = data
        notifyDataSetChanged()
    }

}
