/*
 * Builds the rows of the refund confirmation list. Each row model reports a layout resource id as
 * its uiType, and getItemViewType passes that id to RecyclerView. onCreateViewHolder inflates that
 * same layout through data binding and wraps it in the matching holder, and onBindViewHolder hands
 * the row model at that position to the holder. The adapter owns the list, which submitData
 * replaces as a whole, after which every row is rebound.
 */
package com.gg.uma.feature.refundorderconfirmation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.refundorderconfirmation.viewholder.RefundOrderConfirmationHeaderViewHolder
import com.gg.uma.feature.refundorderconfirmation.viewholder.RefundOrderConfirmationItemHeaderViewHolder
import com.gg.uma.feature.refundorderconfirmation.viewholder.RefundOrderConfirmationItemViewHolder
import com.gg.uma.feature.refundorderconfirmation.viewholder.RefundOrderConfirmationPaymentViewHolder
import com.gg.uma.feature.refundorderconfirmation.viewholder.RefundOrderConfirmationSummaryViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.NewRefundOrderConfirmationHeaderBinding
import com.dornerel.mcommerce.android.databinding.NewRefundOrderConfirmationPaymentBinding
import com.dornerel.mcommerce.android.databinding.NewRefundedItemBinding
import com.dornerel.mcommerce.android.databinding.NewRefundedItemHeaderBinding
import com.dornerel.mcommerce.android.databinding.RefundOrderConfirmationSummaryBinding

/**
 * itemList is a var so submitData can replace it. Every callback indexes straight into it, so the
 * row count and the row types always follow the latest list.
 */
class RefundOrderConfirmationAdapter(
    private var itemList: List<BaseUiModel>
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel?>>() {


    /**
     * Because the viewType is itself a layout id, it is passed straight to
     * DataBindingUtil.inflate. An inflate that yields no binding throws IllegalAccessError naming
     * the id. The whole when result is cast unchecked to the adapter's holder type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel?> {
        val inflater = LayoutInflater.from(parent.context)
        // The holders are typed by their own models; the adapter hands each one the row model of its layout.
        return (when (viewType) {
            R.layout.refund_order_confirmation_summary -> {
                val binding = DataBindingUtil.inflate<RefundOrderConfirmationSummaryBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                RefundOrderConfirmationSummaryViewHolder(binding)
            }

            R.layout.new_refund_order_confirmation_header -> {
                val binding = DataBindingUtil.inflate<NewRefundOrderConfirmationHeaderBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                RefundOrderConfirmationHeaderViewHolder(binding)
            }

            R.layout.new_refunded_item_header -> {
                val binding = DataBindingUtil.inflate<NewRefundedItemHeaderBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                RefundOrderConfirmationItemHeaderViewHolder(binding)
            }

            R.layout.new_refunded_item -> {
                val binding = DataBindingUtil.inflate<NewRefundedItemBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                RefundOrderConfirmationItemViewHolder(binding)
            }

            R.layout.new_refund_order_confirmation_payment -> {
                val binding = DataBindingUtil.inflate<NewRefundOrderConfirmationPaymentBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                RefundOrderConfirmationPaymentViewHolder(binding)
            }

            else -> {
                // Reached when a model's uiType is any id other than the five layouts above, so a
                // new kind of row model needs its own branch here.
                throw IllegalArgumentException("Invalid View type:$viewType")
            }
        }) as BaseViewHolder<BaseUiModel?>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel?>, position: Int) {
        // The holder was created for this position's uiType, so the model handed to it here is the
        // one its layout expects.
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int = itemList[position].uiType

    override fun getItemCount() = itemList.size

    /**
     * Replaces the list reference instead of editing the old list. notifyDataSetChanged makes
     * RecyclerView rebind every visible row, with no per-item change animation.
     */
    fun submitData(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }
}
