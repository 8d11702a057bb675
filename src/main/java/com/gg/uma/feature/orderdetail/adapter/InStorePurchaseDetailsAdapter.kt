package com.gg.uma.feature.orderdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.orderdetail.viewholder.PurchaseDetailsItemViewHolder
import com.dornerel.mcommerce.android.databinding.ItemInstorePurchaseProductsBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class InStorePurchaseDetailsAdapter(
    private var itemList: List<BaseUiModel>,
    private val mainViewModel: MainActivityViewModel
) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * This method will specify the view holder that does most things that the base adapter do list item creation
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        // Every view type gets the same holder. The cast is unchecked, so the holder must accept
        // any BaseUiModel bound to it.
        return PurchaseDetailsItemViewHolder(
            ItemInstorePurchaseProductsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), mainViewModel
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
        // uiType keeps recycled holders pooled per type, although onCreateViewHolder ignores it.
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
        // Replaces the whole list and rebinds every row, because no diffing is done.
        notifyDataSetChanged()
    }

}
