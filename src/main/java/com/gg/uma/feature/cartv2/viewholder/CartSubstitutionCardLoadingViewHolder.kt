/*
 * Binds a placeholder card for a substitution that is still loading, giving the layout the flow
 * view model and this holder's adapter position; the item data is ignored.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionCardLoadingBinding

class CartSubstitutionCardLoadingViewHolder(
    val viewBinding: ViewholderSubstitutionCardLoadingBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        // The click handler must be a SubstitutionV2FlowViewModel, or this cast throws on bind.
        viewBinding.setViewModel(onClick as SubstitutionV2FlowViewModel)
        viewBinding.setPosition(absoluteAdapterPosition)
    }
}
