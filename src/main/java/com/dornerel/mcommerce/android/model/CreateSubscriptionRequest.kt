/*
 * Request body for creating a subscription; every field is nullable and defaults to null, so
 * callers set only what applies.
 */
package com.dornerel.mcommerce.android.model

data class CreateSubscriptionRequest(
    val subscriptionCode: String? = null,
    val termsVersionId: Int? = null,
    val gid: String? = null,
    @Transient val activationType: String? = null,
    val creditCardInfo: CreditCardInfo? = null,
    val discountType: String? = null,
    val campaignType: String? = null,
    val discountCode: String? = null
)
