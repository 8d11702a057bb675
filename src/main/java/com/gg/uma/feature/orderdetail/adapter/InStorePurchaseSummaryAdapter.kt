package com.gg.uma.feature.orderdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.orderdetail.viewholder.PurchaseSummaryItemViewHolder
import com.dornerel.mcommerce.android.databinding.ItemPurchaseSummaryBinding

class InStorePurchaseSummaryAdapter(
    private var itemList: List<BaseUiModel>,
    private var version: Version = Version.V1
) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    enum class Version {
        V1, V2, V3
    }

    /**
     * This method will specify the view holder that does most things that the base adapter do list item creation
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        // One holder type serves all items. The unchecked cast means the holder must handle every
        // BaseUiModel it is given.
        return PurchaseSummaryItemViewHolder(
            ItemPurchaseSummaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) as BaseViewHolder<BaseUiModel>
    }

    /**
     * This method will bind each view holder
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        val model = itemList[position]
        holder.onBindData(model)
    }

    /**
     * This method will return the view type for the item
     */
    override fun getItemViewType(position: Int): Int {
        // uiType is passed through as the view type, although creation does not branch on it.
        return itemList[position].uiType
    }

    /**
     * This method will return the number of items in the list.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * This method is to submit list to the adapter
     */
    fun submitList(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        // The list reference is swapped and all rows are rebound, with no per-item change events.
        notifyDataSetChanged()
    }

}
