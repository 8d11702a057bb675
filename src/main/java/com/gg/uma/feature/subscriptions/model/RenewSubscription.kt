/*
 * Carries renewal values; every field defaults to null, so callers may set any subset.
 */
package com.gg.uma.feature.subscriptions.model

data class RenewSubscription(
    val customerId: String? = null,
    val storeId: String? = null,
    val productId: String? = null,
    val fulfillmentDate: String? = null,
    val needByDate: String? = null,
    val quantity: Int? = null,
    val frequency: FrequencyRequest? = null
)
