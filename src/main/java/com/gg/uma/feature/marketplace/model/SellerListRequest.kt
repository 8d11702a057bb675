/*
 * Gathers store, location, channel, screen, seller and visitor values; all nine are optional and
 * default to null.
 */
package com.gg.uma.feature.marketplace.model

data class SellerListRequest(
    val banner: String? = null,
    val channel: String? = null,
    val deliveryTimeZone: String? = null,
    val screenName: String? = null,
    val storeId: String? = null,
    val zipcode: String? = null,
    val zone: String? = null,
    val sellerId: String? = null,
    val visitorId: String? = null,
)
