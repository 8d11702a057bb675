/*
 * Gson model for one field and message pair, both nullable and absent by default.
 */
package com.dornerel.authenticator.forgotpassword.model

import com.google.gson.annotations.SerializedName

class SubError(
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("message")
    val message: String? = null
)
