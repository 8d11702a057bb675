package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemsImagePreviewBinding

/**
 * The collapsed basket's row of item image previews, bound with the basket it summarises.
 */
class BasketCartItemsImagePreviewViewHolder(val viewBinding: ViewholderCartItemsImagePreviewBinding) :
    BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        // The layout binding carries the preview; flushing applies it before the row is drawn.
        viewBinding.executePendingBindings()
    }
}
