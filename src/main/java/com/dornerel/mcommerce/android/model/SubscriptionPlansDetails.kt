/*
 * Groups a subscription plans response read by Gson: a title, subscription and promotion plan
 * lists, a returning-customer flag and an optional error.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this object succeeds only if the list element types and the error type are
 * also Serializable.
 */
data class SubscriptionPlansDetails  (
    @SerializedName("returningCustomer")
    val returningCustomer: Boolean? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subscriptions")
    val subscriptions: ArrayList<SubscriptionsList>? = null,
    @SerializedName("promotionPlans")
    val promotionPlans: ArrayList<PromotionPlans>? = null,
    @SerializedName("error")
    val error: SubscriptionDiscountError? = null,
): Serializable
