/*
 * Gson model of a subscription: aggregate id, type and revision, preferences, and a nested "Data"
 * object, all nullable.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization also requires Preferences and FPSubscriptionData to be Serializable.
 */
data class SubscriptionsDetails(
    @SerializedName("aggregateId")
    val aggregateId: String? = null,
    @SerializedName("aggregateType")
    val aggregateType: String? = null,
    @SerializedName("aggregateRevision")
    val aggregateRevision: Int? = null,
    @SerializedName("preferences")
    val preferences: ArrayList<Preferences>? = null,
    @SerializedName("Data")
    val data: FPSubscriptionData? = null
) : Serializable
