/*
 * Gson request body with an optional factor type and a passcode, which is serialized under the key
 * passCode.
 */
package com.dornerel.authenticator.customeridentity.model

import com.google.gson.annotations.SerializedName

data class SendCodeRequest(
    @SerializedName("factorType") val factorType: String? = null,
    @SerializedName("passCode") val passcode: String? = null
)
