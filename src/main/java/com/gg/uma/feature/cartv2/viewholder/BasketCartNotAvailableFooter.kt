package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderCartNotAvailableFooterBinding

/**
 * The footer under a basket's not-available items; the adapter sets its remove listener before
 * binding the basket.
 */
class BasketCartNotAvailableFooter(val viewBinding: ViewholderCartNotAvailableFooterBinding) :
    BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        // The listeners set on the layout binding are applied before the row is drawn.
        viewBinding.executePendingBindings()
    }
}
