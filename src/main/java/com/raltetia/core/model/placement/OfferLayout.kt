/*
 * Links a campaign id to the CreativeLayout used for that offer.
 */
package com.raltetia.core.model.placement

data class OfferLayout(
    val campaignId: String,
    val creative: CreativeLayout,
)
