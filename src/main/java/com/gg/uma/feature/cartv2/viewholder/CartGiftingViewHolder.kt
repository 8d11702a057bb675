/*
 * Shows the cart's gifting row by hosting a Compose CartGiftingTile inside the view-binding
 * layout, filled from a GiftingUIModel.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.ui.compose.CartGiftingTile
import com.gg.uma.feature.cartv2.uimodel.GiftingUIModel
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.dornerel.mcommerce.android.databinding.ViewholderCartGiftingBinding

class CartGiftingViewHolder(
    val viewBinding: ViewholderCartGiftingBinding,
    private val cartViewModelV2: CartViewModelV2
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        // The cast throws ClassCastException for any item that is not a GiftingUIModel, so the
        // adapter must route only gifting items here.
        data as GiftingUIModel
        viewBinding.layoutGifting.setContent {
            CartGiftingTile(
                isGiftingOn = data.isGiftingOn ?: false,
                toName = data.giftDetail?.giftDetails?.to.orEmpty(),
                adaText = data.adaText,
                onClick = { (cartViewModelV2 as MarketplaceViewModel).onGiftingTileClicked() }
            )
        }
    }
}
