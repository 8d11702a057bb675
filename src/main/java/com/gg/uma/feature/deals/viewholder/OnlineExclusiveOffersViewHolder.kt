/*
 * Draws a Compose promo carousel for online-exclusive offers and turns its click callbacks into
 * calls on the shared click listener. The listener is cast to accept any model, so the raw
 * carousel payload is passed on as is. The position is always Int.MAX_VALUE. The tag carries a
 * promo code only for CTA button taps.
 */
package com.gg.uma.feature.deals.viewholder

import com.facebook.common.internal.ImmutableList
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.OnlineExclusiveOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.gg.uma.ui.compose.deals.PromoCarouselClickEvent
import com.gg.uma.ui.compose.deals.PromoOffersCarousel
import com.dornerel.mcommerce.android.databinding.ViewholderOnlineExclusiveOfferBinding

class OnlineExclusiveOffersViewHolder(
    val viewBinding: ViewholderOnlineExclusiveOfferBinding,
    val onClick: OnClick<BaseUiModel>
) :
    BaseViewHolder<OnlineExclusiveOffersCarouselUiModel>(viewBinding.root) {

    // The deals and member view models take any click model (OnClick<Any>): the carousel passes
    // its card models and its click events, which are no BaseUiModel.
    @Suppress("UNCHECKED_CAST")
    private val anyModelClick: OnClick<Any>
        get() = onClick as OnClick<Any>

    override fun onBindData(data: OnlineExclusiveOffersCarouselUiModel) {
        // Calling setContent again on rebind replaces the earlier composition with one built from
        // the new data.
        viewBinding.cvOnlineExclusiveOffers.setContent {
            PromoOffersCarousel(
                headerTitle = data.title,
                offerList = ImmutableList.copyOf(data.offerList),
                onlineExclusiveOffersCarouselUiModel = data,
                onClick = { clickEvent, payload ->
                    (payload as? PromoOffersUiModel ?: payload)?.let {
                        // A null payload sends nothing. For example, a CTA_BUTTON tap on a
                        // PromoOffersUiModel passes its promoCode as the tag. A tap anywhere else,
                        // or a code that is null, passes an empty tag.
                        anyModelClick.onClick(
                            it,
                            Int.MAX_VALUE,
                            (payload as? PromoOffersUiModel)?.takeIf {
                                clickEvent == PromoCarouselClickEvent.CTA_BUTTON
                            }?.promoCode.orEmpty(),
                            viewBinding.cvOnlineExclusiveOffers
                        )
                    }
                }
            )
        }

        // Flushes any pending data-binding changes at once.
        viewBinding.executePendingBindings()
    }
}
