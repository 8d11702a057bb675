/*
 * Lists seller cards from a replaceable list, using a single view type whose rows are
 * MkpSellerCardViewHolder instances that share one click listener.
 */
package com.gg.uma.feature.marketplace.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.model.SellerListItem
import com.gg.uma.feature.marketplace.viewholder.MkpSellerCardViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerCardBinding

class MkpSellerListCardAdapter(
    private var itemList: List<SellerListItem>,
    private val onClick: OnClick<BaseUiModel>,
) : RecyclerView.Adapter<BaseViewHolder<SellerListItem>>() {

    /**
     * Returns the narrower card holder type, which every position uses because the adapter has no
     * view-type switch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MkpSellerCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewholderMkpSellerCardBinding.inflate(inflater, parent, false)
        return MkpSellerCardViewHolder(binding, this.onClick)
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: BaseViewHolder<SellerListItem>, position: Int) {
        holder.onBindData(itemList[position])
    }

    /**
     * Swaps in the new list by reference and redraws every row, so even a list of the same sellers
     * rebinds all cards.
     */
    fun submitData(itemList: List<SellerListItem>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }
}
