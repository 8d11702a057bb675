/*
 * Maps an error body's errorCode and message keys; errorCode is read into the property named code.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class OktaMfaResendErrorResponse (
    @field:SerializedName("errorCode")
    var code: String? = null,

    @field:SerializedName("message")
    var message: String? = null
)
