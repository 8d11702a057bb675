/*
 * Request parameters are grouped in one data class, and every field has a default, so callers pass
 * only the values they need by name.
 */
package com.gg.uma.feature.personalization.commons.entities

/**
 * Only excludeCartItems and cartItems are var, so these two can change after construction;
 * excludeOOS defaults to true, while includeFacets is nullable but defaults to false.
 */
data class PersonalizationRequest(
    val orderId: String? = null,
    val placement: String? = null,
    val excludeOrderItems: Boolean = false,
    var excludeCartItems: Boolean = false,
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
    val banner: String? = null,
    val modelConfigurationId: String? = null,
    var cartItems: List<Map<String, String>>? = null,
    val includeFacets: Boolean? = false
)
