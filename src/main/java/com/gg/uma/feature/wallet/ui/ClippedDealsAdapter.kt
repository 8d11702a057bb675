/*
 * Turns a list of BaseUiModel items into RecyclerView rows, choosing among two view holders: a
 * deal grid item or an item-count row. Each item's uiType is a layout resource id. getItemViewType
 * returns it, onCreateViewHolder inflates that layout through data binding, and onBindViewHolder
 * hands the item to the holder's onBindData. Clicks go to the shared OnClick passed to each
 * holder, and setData swaps the whole list.
 */
package com.gg.uma.feature.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.viewholder.AllCouponItemViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderDealGridviewItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderItemCountBinding

class ClippedDealsAdapter(
    private var itemList: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type is itself a layout id, so it is passed directly to DataBindingUtil.inflate
        // as the layout to inflate.
        return when (viewType) {
            R.layout.viewholder_deal_gridview_item -> {
                val dataBinding = DataBindingUtil.inflate<ViewholderDealGridviewItemBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The holder is cast to the adapter's common holder type. The item bound later
                // must actually match the holder's own model type.
                AllCouponItemViewHolder(dataBinding, onClick) as BaseViewHolder<BaseUiModel>
            }

            R.layout.viewholder_item_count -> {
                val dataBinding = DataBindingUtil.inflate<ViewholderItemCountBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                DealItemCountViewHolder(dataBinding, onClick) as BaseViewHolder<BaseUiModel>
            }

            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }
    }

    /**
     * Any uiType other than the two layouts handled above makes onCreateViewHolder throw
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    /**
     * The list reference is replaced rather than copied, and every row is rebound because no diff
     * is computed.
     */
    fun setData(list: List<BaseUiModel>) {
        itemList = list
        notifyDataSetChanged()
    }
}
