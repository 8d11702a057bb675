/*
 * An offer: the id of its campaign and its creative.
 */
package com.raltetia.core.model.placement

data class Offer(
    val campaignId: String,
    val creative: Creative,
)
