/*
 * Binds the cart's global substitution row by handing the shared CartViewModelV2 to the
 * data-binding layout; the bound item itself is not read.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.dornerel.mcommerce.android.databinding.ViewholderCartGlobalSubstitutionV2Binding

class CartGlobalSubstitutionV2ViewHolder(
    private val viewBinding: ViewholderCartGlobalSubstitutionV2Binding,
    private val cartViewModelV2: CartViewModelV2
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        viewBinding.apply {
            viewModel = cartViewModelV2
            // Applies the new variable immediately, so a recycled row does not show stale state
            // until the next frame.
            executePendingBindings()
        }
    }
}
