/*
 * Shows a scp-based non snap cart row with slide-to-reveal. It binds the same product, position
 * and view model as the plain non snap row. It differs in normalising displayType before binding,
 * passing false for both coupon flags, and ordering accessibility traversal from the description
 * to the price block.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.cartv2.UMASlideToRevealViewHolder
import com.dornerel.coreui.util.setAccessibilityTraversalViewAfter
import com.dornerel.mcommerce.android.databinding.ViewholderScpNonSnapItemsBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Non snap scp item view holder
 * This view holder class holds scp based items
 */
class NonSnapScpItemViewHolder(private val viewBinding: ViewholderScpNonSnapItemsBinding, private val mainActivityViewModel: MainActivityViewModel) :
    BaseCartV2ItemViewHolder(viewBinding, mainActivityViewModel), UMASlideToRevealViewHolder {
    override fun onBindData(data: BaseUiModel) {
        val nonSnapItemModel = data as ProductModel
        // an item with displayType 3 is switched to displayType 1
        if (nonSnapItemModel.displayType == 3)
            nonSnapItemModel.displayType = 1
        viewBinding.product = nonSnapItemModel
        viewBinding.position = absoluteAdapterPosition
        viewBinding.viewModel = mainActivityViewModel
        bindCartTalkBack(viewBinding.slideToRefresh)
        // Both coupon flags are false, unlike NonSnapItemViewHolder, which passes true for both.
        viewBinding.offer.setCouponViewData(getCouponData(nonSnapItemModel), false, false)
        setRemoveItemCardListener(viewBinding.ivRemoveSnapItemCard)
        // Makes screen readers move from the cart description to the scp price layout, whatever
        // the view order in the layout.
        setAccessibilityTraversalViewAfter(viewBinding.tvCartDescription, viewBinding.clPriceLayoutScp)
        viewBinding.executePendingBindings()
    }

    override fun closeSlider() {
        viewBinding.slideToRefresh.close()
    }

    override fun setClickableProperties(clickable: Boolean) {
    }

    override fun regainAdaFocus(viewId: Int?) {
    }
}
