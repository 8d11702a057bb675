/*
 * Request body for adding items to a subscription; every field is optional and defaults to null.
 */
package com.gg.uma.feature.subscriptions.model

data class CreateSnsAddSubscriptionRequest (
    val isNewSnSUser: Boolean? = null,
    val originationStoreId: String? = null,
    val orderNumber: String? = null,
    val subscriptionItems: List<SubscriptionItemReq>? = null
)
