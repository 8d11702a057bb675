/*
 * Describes one entry of the tracking response's offsets list: the partition and offset reported,
 * or an error code and message.
 */
package com.gg.uma.api.model.push_notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent key leaves that field null.
 */
@Keep
data class OfferSet(
    @SerializedName(value = "partition")
    val partition: Int? = null,

    @SerializedName(value = "offset")
    val offset: Long? = null,

    @SerializedName(value = "error_code")
    val errorCode: Int? = null,

    @SerializedName(value = "error")
    val error: String? = null,

    )
