/*
 * Holds a checkout subscription preference parsed from JSON: the offered plans, the terms, a
 * returning-customer flag and one selected plan.
 */
package com.dornerel.mcommerce.android.model.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.checkout.savesubscriptionapi.SubscriptionTerms
import java.io.Serializable

/**
 * Only subscriptionPlan is a var, so the chosen plan can be replaced after parsing.
 */
@Keep
data class SubscriptionPreference(

    @SerializedName("subscriptionPlans")
    val subscriptionPlans: List<SubscriptionPlans>? = null,

    @SerializedName("term")
    val term: SubscriptionTerms? = null,

    @SerializedName("returningCustomer")
    val returningCustomer: Boolean? = false,

    @SerializedName("subscriptionPlan")
    var subscriptionPlan: SubscriptionPlans? = null,


    ) : Serializable
