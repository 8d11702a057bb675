/*
 * Gson model for aggregateId, aggregateType and timestamp, all nullable strings, so timestamp
 * arrives unparsed.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class Header (

    @SerializedName("aggregateId")
    val aggregateId: String? = null,

    @SerializedName("aggregateType")
    val aggregateType: String? = null,

    @SerializedName("timestamp")
    val timestamp: String? = null
)
