/*
 * Shows a fixed list of UI models in a RecyclerView, using the same help-and-support row layout at
 * every position and passing each item to its view holder for binding. The list is set once at
 * construction and the same click listener goes into every holder.
 */
package com.gg.uma.feature.helpandsupport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ItemMenuHelpAndSupportBinding

class HelpAndSupportAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private var itemList: List<BaseUiModel>
) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMenuHelpAndSupportBinding.inflate(inflater, parent, false)
        // The holder is typed for HelpAndSupportMenuOptions, so this cast is unchecked. Every item
        // in itemList must be a HelpAndSupportMenuOptions when it reaches onBindData.
        @Suppress("UNCHECKED_CAST")
        return HelpAndSupportViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
