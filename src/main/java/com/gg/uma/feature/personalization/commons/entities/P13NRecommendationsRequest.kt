package com.gg.uma.feature.personalization.commons.entities

/**
 * Request structure to fetch P13N items.
 */
data class P13NRecommendationsRequest(
    val orderId: String? = null,
    val placement: String? = null,
    val excludeOrderItems: Boolean = false,
    val excludeCartItems: Boolean = false,
    val storeId: String? = null,
    val uiPageSize: Int? = null,
    val householdId: Long? = null,
    val assortmentChannel: String? = null,
    val excludeOOS: Boolean = true,
    val marketingCloudVisitorId: String? = null,
    val tntId: String? = null,
    val sessionId: String? = null,
    val edgeHost: String? = null,
    val host: String? = null,
    val pageURL: String? = null,
    val zipCode: String? = null,
    val banner: String? = null
)
