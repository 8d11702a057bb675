/*
 * Binds the payment section row: the model and a nullable click callback go to the data binding,
 * so click handlers in the layout call back into whoever implements OnClickAction.
 */
package com.gg.uma.feature.itemdetails.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.model.PaymentMethodModel
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsPaymentSectionBinding

class PaymentMethodViewHolder(private val viewBinding: LayoutItemDetailsPaymentSectionBinding,
                              private val onClick: OnClickAction<BaseUiModel>?) : BaseViewHolder<PaymentMethodModel>(viewBinding.root) {
    override fun onBindData(data: PaymentMethodModel) {
        viewBinding.model = data
        viewBinding.listener = onClick
    }
}
