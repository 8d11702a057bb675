/*
 * Shows a shopping method carousel row whose binding is given no model or listener while binding.
 * Binding it only applies whatever updates the binding already has pending, right away instead of
 * on the next frame.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingMethodCarouselUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingMethodCarouselBinding

class ShoppingMethodCarouselViewHolder(
    private val binding: ViewholderShoppingMethodCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<ShoppingMethodCarouselUiModel>(binding.root) {

    override fun onBindData(data: ShoppingMethodCarouselUiModel) {
        binding.executePendingBindings()
    }
}
