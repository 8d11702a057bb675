/*
 * Adapter for the FP benefits carousel. It keeps its own mutable copy of the items, inflates one
 * LayoutFpCarouselInfoItemBinding per holder, and binds each item together with its position and
 * the list size.
 */
package com.gg.uma.feature.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel
import com.gg.uma.feature.member.viewholder.FPBenefitsCarouselItemViewHolder
import com.dornerel.mcommerce.android.databinding.LayoutFpCarouselInfoItemBinding

/**
 * FP Benefits carousel Recycler Adapter
 */
class MemberFPBenefitsRecyclerViewAdapter(dataList: List<FPBenefitsCarouselItemModel>) :
    RecyclerView.Adapter<FPBenefitsCarouselItemViewHolder>() {

    /**
     * Copied, so later changes to the caller's list don't change what the adapter shows until
     * updateList is called.
     */
    private val dataList: MutableList<FPBenefitsCarouselItemModel> = dataList.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FPBenefitsCarouselItemViewHolder {
        val binding = LayoutFpCarouselInfoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return FPBenefitsCarouselItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FPBenefitsCarouselItemViewHolder, position: Int) {
        // Passes the index and the item count along with the item; for example, the first of three
        // cards gets 0 and 3.
        holder.onBindData(dataList[position], position, dataList.size)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Replaces the items with a copy of list; the callers notify the change themselves.
     */
    fun updateList(list: List<FPBenefitsCarouselItemModel>) {
        // Copied before the clear, so the adapter never holds the caller's list itself.
        val items = list.toList()
        dataList.clear()
        dataList.addAll(items)
    }
}
