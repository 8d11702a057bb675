/*
 * Holds one subscription item for a request; every field is nullable and defaults to null, so
 * callers may omit any.
 */
package com.gg.uma.feature.subscriptions.model

data class SubscriptionItemReq (
    val productBpn: String? = null,
    val productUpc: String? = null,
    val quantity: Double? = null,
    val startDateTime: String? = null,
    val isSubstitutable: Boolean? = null,
    val frequency: FrequencyReq? = null,
    val productDesc: String? = null,
    val originalPrice: String? = null,
)
