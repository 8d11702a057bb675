/*
 * Holds an event header parsed by Gson: aggregate id, type and revision, customer id and a Long
 * timestamp, each null when its key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("aggregateId")
    val aggregateId: String? = null,
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("aggregateRevision")
    val aggregateRevision: Int? = null,
    @SerializedName("aggregateType")
    val aggregateType: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null
)
