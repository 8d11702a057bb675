/*
 * Parcelable Gson model of three nullable strings (aggregateId, aggregateType, timestamp), each
 * read from the JSON key of the same name and defaulting to null.
 */
package com.gg.uma.api.model.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Header(
    @SerializedName("aggregateId") val aggregateId: String? = null,
    @SerializedName("aggregateType") val aggregateType: String? = null,
    @SerializedName("timestamp") val timestamp: String? = null
) : Parcelable
