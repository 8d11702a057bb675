/*
 * Mutable error record read from JSON with a string code, a message and a numeric statusCode, all
 * nullable.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Errors(
    @SerializedName(value = "code")
    var code: String? = null,

    @SerializedName(value = "message")
    var message: String? = null,

    @SerializedName(value = "statusCode")
    var statusCode: Int? = null,
)
