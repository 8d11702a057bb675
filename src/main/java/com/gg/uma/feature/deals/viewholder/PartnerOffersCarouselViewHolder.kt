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
                    onClick.onClick(payload ?: clickEvent)
                }
            )
        }
        // Applies pending binding changes now.
        viewBinding.executePendingBindings()
    }
}
