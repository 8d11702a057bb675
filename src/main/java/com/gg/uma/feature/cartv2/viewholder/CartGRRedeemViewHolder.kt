/*
 * Binds one rewards-redemption offer row. It fills in the required points or rewards, the label
 * and price texts, and an underlined, accessible details link. Redeem taps go to applyCartOffer
 * and details taps go to openRewardDetails, both on the marketplace view model.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.setViewAccessibilityClickableSpanLink
import com.gg.uma.feature.cartv2.model.GROffers
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCartGrRedeemBinding
import com.dornerel.mcommerce.android.util.underline

class CartGRRedeemViewHolder(val viewBinding: ViewholderCartGrRedeemBinding,
                             private val cartV2ViewModel: CartViewModelV2) : BaseViewHolder<BaseUiModel>(viewBinding.root) {
    override fun onBindData(data: BaseUiModel) {
        viewBinding.uiModel = data as GROffers
        // pointsRequired is used when it is present, and rewardsRequired otherwise. For example,
        // pointsRequired of 500 shows "500".
        viewBinding.rewardsRequired = if(data.pointsRequired != null){
            data.pointsRequired.toString()
        }else{
            data.rewardsRequired.toString()
        }
        viewBinding.rewardsRequiredText = viewBinding.root.context.getString(R.string.cartv2_gr_points_required)
        // offerPrice is inserted as the format argument of the offer-price string.
        viewBinding.offerPriceText = viewBinding.root.context.getString(R.string.cartv2_gr_offer_price, data.offerPrice)
        viewBinding.offerCta = viewBinding.root.context.getString(R.string.cartv2_gr_points_cta)
        // Both listeners are set again on every bind and capture the current offer, so a recycled
        // row acts on the offer it shows.
        viewBinding.lblCartGrRedeem.setOnClickListener{
            (cartV2ViewModel as MarketplaceViewModel).applyCartOffer(data)
        }
        viewBinding.lblCartGrRewardDetails.setOnClickListener{
            (cartV2ViewModel as MarketplaceViewModel).openRewardDetails(data)
        }
        // The text is underlined to mark it as a link, and the accessibility helper then exposes
        // it as a clickable link.
        viewBinding.lblCartGrRewardDetails.text = viewBinding.root.context.getString(R.string.cartv2_gr_rewards_details).underline()
        viewBinding.lblCartGrRewardDetails.setViewAccessibilityClickableSpanLink()
    }

}
