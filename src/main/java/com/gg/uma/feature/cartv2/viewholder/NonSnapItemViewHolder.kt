/*
 * Shows a non snap cart product row that can slide to reveal actions. onBindData casts the item to
 * ProductModel and gives the layout the product, its adapter position and the shared
 * MainActivityViewModel. It then wires talkback, the coupon view and the remove-card button
 * through BaseCartV2ItemViewHolder helpers.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.cartv2.UMASlideToRevealViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderNonSnapItemsBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Non snap item view holder
 */
class NonSnapItemViewHolder(private val viewBinding: ViewholderNonSnapItemsBinding, private val mainActivityViewModel: MainActivityViewModel) :
    BaseCartV2ItemViewHolder(viewBinding, mainActivityViewModel), UMASlideToRevealViewHolder {
    override fun onBindData(data: BaseUiModel) {
        val nonSnapItemModel = data as ProductModel
        viewBinding.product = nonSnapItemModel
        // The position is read at bind time, so it goes stale if the item moves without being
        // rebound.
        viewBinding.position = absoluteAdapterPosition
        viewBinding.viewModel = mainActivityViewModel
        bindCartTalkBack(viewBinding.slideToRefresh)
        // Both flags are true here, while the scp row passes false for both.
        viewBinding.offer.setCouponViewData(getCouponData(nonSnapItemModel), true, true)
        setRemoveItemCardListener(viewBinding.ivRemoveSnapItemCard)
        // Applies the bound values immediately so a recycled row does not briefly show the
        // previous item.
        viewBinding.executePendingBindings()
    }

    override fun closeSlider() {
        viewBinding.slideToRefresh.close()
    }

    /**
     * Intentionally empty, like regainAdaFocus below: this row handles neither clickability nor
     * focus restoration.
     */
    override fun setClickableProperties(clickable: Boolean) {
    }

    override fun regainAdaFocus(viewId: Int?) {
    }
}
