/*
 * Binds a payment-details section row by handing the whole PaymentMethodDetailsModel to the
 * layout's data binding, so the layout expressions read every field from it.
 */
package com.gg.uma.feature.itemdetails.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.model.PaymentMethodDetailsModel
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsPaymentDetailsSectionBinding

class PaymentMethodDetailsViewHolder(private val viewBinding: LayoutItemDetailsPaymentDetailsSectionBinding) : BaseViewHolder<PaymentMethodDetailsModel>(viewBinding.root) {
    override fun onBindData(data: PaymentMethodDetailsModel) {
        viewBinding.model = data
    }
}
