/*
 * Gson model of a send-code reply: a factor result string, plus any entries from the JSON "errors"
 * array.
 */
package com.dornerel.authenticator.customeridentity.model

import com.google.gson.annotations.SerializedName
import com.dornerel.authenticator.oktamfa.model.Error

data class SendCodeResponse(
    @SerializedName("factorResult")
    val factorResult: String? = null,
    @SerializedName("errors")
    var error : List<Error>? = null
)
