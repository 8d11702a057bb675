/*
 * Binds the order payment section row to its model and to an EstimatedTotalAdapter.Listener;
 * ItemDetailsViewModel in this program implements that listener.
 */
package com.gg.uma.feature.itemdetails.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.databinding.LayoutYourOrderPaymentSectionBinding

class PaymentMethodViewHolderV2(private val viewBinding: LayoutYourOrderPaymentSectionBinding,
                                private val onClick: EstimatedTotalAdapter.Listener)
    : BaseViewHolder<YourOrderPaymentsMethodModel>(viewBinding.root) {
    override fun onBindData(data: YourOrderPaymentsMethodModel) {
        viewBinding.payments = data
        viewBinding.listener = onClick
        // Flushes the bindings now rather than on the next frame, so the row shows the new
        // payments before it is drawn.
        viewBinding.executePendingBindings()
    }
}
