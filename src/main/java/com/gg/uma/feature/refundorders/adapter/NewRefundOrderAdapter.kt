/*
 * Drives the refund orders list. Each BaseUiModel's uiType is a layout resource id that doubles as
 * the RecyclerView view type. onCreateViewHolder inflates that layout and picks the matching
 * holder, and onBindViewHolder hands the item at the given position to that holder. The whole list
 * is replaced through submitData.
 */
package com.gg.uma.feature.refundorders.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.refundorders.viewholder.RefundOrderHeaderViewHolder
import com.gg.uma.feature.refundorders.viewholder.RefundOrderViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.NewRefundItemBinding
import com.dornerel.mcommerce.android.databinding.RefundOrderHeaderBinding

class NewRefundOrderAdapter(
    private var itemList: List<BaseUiModel>,
    private val onClick: OnClickAction<BaseUiModel>
):RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>(){
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only two layout ids are handled here, so an item whose uiType is anything else throws
        // IllegalArgumentException when its holder is created.
        return when (viewType) {
            R.layout.new_refund_item -> {
                val viewBinding =
                    DataBindingUtil.inflate<NewRefundItemBinding>(layoutInflater, viewType, parent, false)
                // Each order row holder gets the adapter's click callback, while the header holder
                // gets none.
                viewBinding?.let { RefundOrderViewHolder(it,onClick) } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            R.layout.refund_order_header -> {
                val viewBinding =
                    DataBindingUtil.inflate<RefundOrderHeaderBinding>(layoutInflater, viewType, parent, false)
                viewBinding?.let { RefundOrderHeaderViewHolder(it) }
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        } as BaseViewHolder<BaseUiModel>
    }


    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        val item = itemList[position]
        holder.onBindData(item)
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun submitData(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        // With no diffing, every visible row is rebound after each submit.
        notifyDataSetChanged()
    }

}
