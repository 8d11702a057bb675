/*
 * Shows a health-offers carousel in a list row by rendering PromoOffersCarousel in a Compose view
 * with the model's title and offers. Each carousel click goes to the shared click listener passed
 * in at construction.
 */
package com.gg.uma.feature.deals.viewholder

import com.facebook.common.internal.ImmutableList
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.HealthOffersCarouselUiModel
import com.gg.uma.ui.compose.deals.PromoOffersCarousel
import com.dornerel.mcommerce.android.databinding.ViewholderHealthOffersCarouselBinding

class HealthOffersCarouselViewHolder(
    private val viewBinding: ViewholderHealthOffersCarouselBinding,
    val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<HealthOffersCarouselUiModel>(
    viewBinding.root
) {
    // The deals and member view models take any click model (OnClick<Any>): the carousel passes
    // its card models and its click events, which are no BaseUiModel.
    @Suppress("UNCHECKED_CAST")
    private val anyModelClick: OnClick<Any>
        get() = onClick as OnClick<Any>

    override fun onBindData(data: HealthOffersCarouselUiModel) {
        viewBinding.cvHealthOffers.setContent {
            // Clicks forward the card model when there is one and otherwise the event itself, so
            // the listener always gets one value.
            PromoOffersCarousel(
                headerTitle = data.title,
                offerList = ImmutableList.copyOf(data.healthOffersList),
                onClick = { event, model ->
                    anyModelClick.onClick(model ?: event)
                },
                healthOffersCarouselUiModel = data
            )
        }
        // Applies pending data-binding changes now instead of on the next frame, so the row is
        // measured with the bound data.
        viewBinding.executePendingBindings()
    }
}
