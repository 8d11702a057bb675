package com.gg.uma.feature.deals.viewholder

import com.facebook.common.internal.ImmutableList
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.PartnerOffersCarouselUiModel
import com.gg.uma.ui.compose.deals.PromoOffersCarousel
import com.dornerel.mcommerce.android.databinding.ViewholderPartnerPromosOfferCarouselBinding

class PartnerOffersCarouselViewHolder(
    private val viewBinding: ViewholderPartnerPromosOfferCarouselBinding,
    val onClick: OnClick<BaseUiModel>
) :
    BaseViewHolder<PartnerOffersCarouselUiModel>(viewBinding.root) {

    // The deals and member view models take any click model (OnClick<Any>): the carousel passes
    // its card models and its click events, which are no BaseUiModel.
    @Suppress("UNCHECKED_CAST")
    private val anyModelClick: OnClick<Any>
        get() = onClick as OnClick<Any>

    override fun onBindData(data: PartnerOffersCarouselUiModel) {
        viewBinding.cvPartnerOffers.setContent {
            // The listener gets the payload when one exists. Otherwise it gets the
            // PromoCarouselClickEvent itself, so it must handle both types.
            PromoOffersCarousel(
                headerTitle = data.title,
                offerList = ImmutableList.copyOf(data.partnerPromoOfferList),
                hideCtaButton = data.hideCTAButton,
                onClick = { clickEvent, payload ->
                    //Forward the event with payload if available otherwise with clickEvent
                    anyModelClick.onClick(payload ?: clickEvent)
                }
            )
        }
        // Applies pending binding changes now.
        viewBinding.executePendingBindings()
    }
}
