/*
 * Gson-mapped error detail with nullable code and message; @Keep preserves it through code
 * shrinking.
 */
package com.dornerel.authenticator.oktamfa.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OktaError(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("message")
    var message: String? = null
)
