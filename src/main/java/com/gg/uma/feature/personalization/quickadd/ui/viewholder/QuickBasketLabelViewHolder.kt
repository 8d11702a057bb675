/*
 * Binds a product as a section label and marks the row as an accessibility header.
 */
package com.gg.uma.feature.personalization.quickadd.ui.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.coreui.util.setAccessibillityHeader
import com.dornerel.mcommerce.android.databinding.QuickBasketLabelViewholderBinding
import com.dornerel.mcommerce.android.model.ProductModel

class QuickBasketLabelViewHolder( private val viewBinding: QuickBasketLabelViewholderBinding):
    BaseViewHolder<ProductModel>(viewBinding.root) {

    override fun onBindData(data: ProductModel) {
        viewBinding.label = data
        // The header flag is set again on every bind.
        viewBinding.root.setAccessibillityHeader(true)
        // Flushes the binding now, so a recycled row shows the new label at once.
        viewBinding.executePendingBindings()
    }

}
