/*
 * Gson-mapped error reply pairing a status string with a nested OktaError holding code and
 * message.
 */
package com.dornerel.authenticator.oktamfa.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OktaMfaOTPErrorResponse(
    @SerializedName("status")
    var status: String? = null,

    @SerializedName("error")
    var error: OktaError? = null
)
