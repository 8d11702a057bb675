/*
 * Reads the reply to a push tracking request: the list of offset entries plus the key and value
 * schema ids.
 */
package com.gg.uma.api.model.push_notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EDMDirectPushTrackingResponse(
    @SerializedName(value = "offsets")
    val offerSet: List<OfferSet>? = null,

    @SerializedName(value = "key_schema_id")
    val keySchemaId: Int? = null,

    @SerializedName(value = "value_schema_id")
    val valueSchemaId: Int? = null,

    )
