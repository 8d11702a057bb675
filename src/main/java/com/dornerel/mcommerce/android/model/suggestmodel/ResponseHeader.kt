/*
 * Gson fills this from the reply's responseHeader block; the JSON key qtime maps to the property
 * qTime, so renaming the property keeps that key.
 */
package com.dornerel.mcommerce.android.model.suggestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseHeader(
    @SerializedName("zkConnected")
    @Expose
    var zkConnected: Boolean? = null,
    @SerializedName("status")
    @Expose
    var status: Int? = null,
    @SerializedName("qtime")
    @Expose
    var qTime: Int? = null
)
