/*
 * Shows MyListToolUiModel entries in a RecyclerView with a single row type. Every row is a
 * ToolItemViewHolder inflated from ViewholderListToolsBinding, and all of them share the click
 * callback. onBindViewHolder hands each holder the item at its position, and updateList replaces
 * the list and redraws everything.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.viewholder.ToolItemViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderListToolsBinding

class ListToolAdapter(
    private var itemList: List<MyListToolUiModel>,
    private val click: OnClick<BaseUiModel>
): RecyclerView.Adapter<ToolItemViewHolder>() {

    /**
     * viewType is ignored because this adapter has only one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolItemViewHolder {
        val binding = ViewholderListToolsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ToolItemViewHolder(binding, click)
    }
    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: ToolItemViewHolder, position: Int) {
        holder.onBindData(itemList[position])
    }

    fun updateList(data: List<MyListToolUiModel>) {
        itemList = data
        notifyDataSetChanged()
    }

}
