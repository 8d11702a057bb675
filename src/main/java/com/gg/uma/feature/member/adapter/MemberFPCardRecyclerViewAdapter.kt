/*
 * Shows FP card items in a RecyclerView. Each row inflates its own binding without attaching it to
 * the parent, wraps it in an FPCardItemViewHolder, and binds the item at its position together
 * with the one shared click listener.
 */
package com.gg.uma.feature.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.member.uimodel.FPCardItemModel
import com.gg.uma.feature.member.viewholder.FPCardItemViewHolder
import com.dornerel.mcommerce.android.databinding.LayoutFpCardInfoItemBinding

/**
 * FP Card Recycler Adapter
 */
class MemberFPCardRecyclerViewAdapter(var dataList: MutableList<FPCardItemModel>, var onClick: OnClick<Any>) :
    RecyclerView.Adapter<FPCardItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FPCardItemViewHolder {
        val binding = LayoutFpCardInfoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return FPCardItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FPCardItemViewHolder, position: Int) {
        holder.onBindData(dataList[position], onClick)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Empties dataList and refills it in place with no notify call, so the caller has to notify
     * the adapter before the rows redraw.
     */
    fun updateList(list: List<FPCardItemModel>) {
        dataList.clear()
        dataList.addAll(list)
    }
}
