package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionPaginationProgressBinding

/**
 * Last row of the substitution list while the next page loads: its layout shows only the
 * progress indicator, so there is nothing to bind.
 */
class CartSubstitutionPaginationViewHolder(
    val viewBinding: ViewholderSubstitutionPaginationProgressBinding
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        // Nothing to bind: the progress row carries no data.
    }
}
