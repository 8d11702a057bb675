/*
 * Applying a cart offer here only sends its redeem analytics event.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.gg.uma.feature.cartv2.model.GROffers

internal fun MarketplaceViewModel.applyCartOffer(grOffers: GROffers) {
    sendGROfferRedeemTrackActionAnalyticEvent(grOffers)
}
