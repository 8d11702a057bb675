/*
 * Binds one refunded item by handing the MissingItem itself to the layout as its variable.
 */
package com.gg.uma.feature.refundorderconfirmation.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.NewRefundedItemBinding
import com.dornerel.mcommerce.android.model.MissingItem

class RefundOrderConfirmationItemViewHolder(
    private val viewBinding: NewRefundedItemBinding
) : BaseViewHolder<MissingItem>(viewBinding.root) {

    override fun onBindData(data: MissingItem) {
        viewBinding.item = data
        // Bound immediately so a recycled row shows no stale content.
        viewBinding.executePendingBindings()
    }
}
