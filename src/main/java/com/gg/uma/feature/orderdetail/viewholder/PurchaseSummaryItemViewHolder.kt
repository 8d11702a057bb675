/*
 * Binds one in-store purchase summary row by handing its model to the row's data binding and
 * running the bindings immediately, so a recycled row never shows the previous summary.
 */
package com.gg.uma.feature.orderdetail.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseSummaryUiModel
import com.dornerel.mcommerce.android.databinding.ItemPurchaseSummaryBinding

class PurchaseSummaryItemViewHolder(private val viewBinding: ItemPurchaseSummaryBinding) :
    BaseViewHolder<InStorePurchaseSummaryUiModel>(viewBinding.root) {
    override fun onBindData(data: InStorePurchaseSummaryUiModel) {
        viewBinding.model = data
        viewBinding.executePendingBindings()
    }
}
