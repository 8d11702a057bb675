/*
 * Carries the inputs of a personalization request for an order as one immutable value, with every
 * field defaulted so callers set only what they need by name.
 */
package com.gg.uma.feature.orderdetail.model

/**
 * Nullable fields default to null; of the flags, only excludeOOS defaults to true.
 */
data class PersonalizationRequest(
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
    val host: String? =  null,
    val pageURL: String? = null,
    val banner: String? = null,
    val modelConfigurationId: String? = null
)
