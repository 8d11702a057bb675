/*
 * Shows the refund order details as a RecyclerView of mixed rows. Each BaseUiModel's uiType
 * chooses a layout. onCreateViewHolder inflates that layout and wraps it in the matching holder,
 * and onBindViewHolder hands that holder the model at the same position. Item rows and refunded
 * item rows also receive the shared NewRefundOrderViewModel. The list is replaced as a whole
 * through submitData.
 */
package com.gg.uma.feature.refundorderdetails.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.viewholder.PaymentMethodViewHolder
import com.gg.uma.feature.refundorderdetails.viewholder.RefundInstructionsViewHolder
import com.gg.uma.feature.refundorderdetails.viewholder.RefundOrderDetailsHeaderViewHolder
import com.gg.uma.feature.refundorderdetails.viewholder.RefundOrderItemViewHolder
import com.gg.uma.feature.refundorderdetails.viewholder.RefundedItemViewHolder
import com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsPaymentSectionBinding
import com.dornerel.mcommerce.android.databinding.LayoutRefundInstructionsBinding
import com.dornerel.mcommerce.android.databinding.LayoutRefundOrderHeaderBinding
import com.dornerel.mcommerce.android.databinding.LayoutRefundOrderItemsBinding
import com.dornerel.mcommerce.android.databinding.LayoutRefundedItemsDetailsBinding

/**
 * itemList is read by getItemCount, getItemViewType and onBindViewHolder, so all three see the
 * same list until submitData swaps it.
 */
class NewRefundOrderDetailsAdapter(
    private var itemList: List<BaseUiModel>,
    private var refundOrderDetailsViewModel: NewRefundOrderViewModel
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * The suppression covers the final cast of each concrete holder to
     * BaseViewHolder<BaseUiModel>, which can only be an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        // Reaching the else branch means a row model carries a uiType with no case here. Adding a
        // new row type needs both a new branch and a holder.
        val parentLayoutInflater = LayoutInflater.from(parent.context)
        // viewType is a layout id, so it is passed straight to DataBindingUtil.inflate as the
        // layout to inflate.
        // The holders are typed by their own models; the adapter hands each one the row model of its layout.
        return (when (viewType) {
            // Each branch inflates without attaching to parent, because RecyclerView attaches rows
            // itself. It then casts to the binding class generated for that layout, and a null
            // binding ends in an IllegalAccessError that names the view type.
            R.layout.layout_refund_order_header -> {
                val binding = DataBindingUtil.inflate(
                    parentLayoutInflater,
                    viewType,
                    parent,
                    false
                ) as LayoutRefundOrderHeaderBinding?
                binding?.let {
                    RefundOrderDetailsHeaderViewHolder(binding)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            R.layout.layout_refund_order_items -> {
                val binding = DataBindingUtil.inflate(
                    parentLayoutInflater,
                    viewType,
                    parent,
                    false
                ) as LayoutRefundOrderItemsBinding?
                binding?.let {
                    RefundOrderItemViewHolder(
                        binding,
                        refundOrderDetailsViewModel
                    )
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            R.layout.layout_item_details_payment_section -> {
                val binding = DataBindingUtil.inflate(
                    parentLayoutInflater,
                    viewType,
                    parent,
                    false
                ) as LayoutItemDetailsPaymentSectionBinding?
                binding?.let {
                    PaymentMethodViewHolder(binding, null)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            R.layout.layout_refund_instructions -> {
                val binding = DataBindingUtil.inflate(
                    parentLayoutInflater,
                    viewType,
                    parent,
                    false
                ) as LayoutRefundInstructionsBinding?
                binding?.let {
                    RefundInstructionsViewHolder(binding)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            R.layout.layout_refunded_items_details -> {
                val binding = DataBindingUtil.inflate(
                    parentLayoutInflater,
                    viewType,
                    parent,
                    false
                ) as LayoutRefundedItemsDetailsBinding?
                binding?.let {
                    RefundedItemViewHolder(binding, refundOrderDetailsViewModel)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }) as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<BaseUiModel>,
        position: Int
    ) {
        // The holder was chosen from the uiType at this same position, so it gets the kind of
        // model its layout expects.
        holder.onBindData(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the layout id as the view type ties uiType values to the branches in
        // onCreateViewHolder. For example, a model whose uiType is
        // R.layout.layout_refund_order_header is built by the header branch.
        return itemList[position].uiType
    }

    /**
     * Replaces the whole list and redraws every row through notifyDataSetChanged, without diffing.
     * Like other adapter updates, call it on the main thread.
     */
    fun submitData(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }
}
