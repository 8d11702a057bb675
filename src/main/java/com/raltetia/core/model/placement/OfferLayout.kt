package com.raltetia.core.model.placement

/**
 * Both fields are non-null, so every offer carries one creative.
 */
internal data class OfferLayout(
    val campaignId: String,
    val creative: CreativeLayout,
)
