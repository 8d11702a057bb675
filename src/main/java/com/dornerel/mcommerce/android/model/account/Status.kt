/*
 * Gson model of one status entry: type, value, message, reference id and a nested Source, all
 * nullable.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Status is Serializable, so Source must stay Serializable too, or Java serialization of a Status
 * with a source set fails.
 */
data class Status(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("referenceId")
    var referenceId: String? = null,
    @SerializedName("source")
    var source: Source? = null
) : Serializable
