/*
 * Request body for secondary user verification with factor ID, passcode, state token and status.
 * Null fields are omitted when Gson serializes it.
 */
package com.dornerel.authenticator.customeridentity.model

import com.google.gson.annotations.SerializedName

data class VerifySecondaryUserRequest(
    @SerializedName("factorId")
    val factorId: String? = null,
    @SerializedName("passCode")
    val passcode: String? = null,
    @SerializedName("stateToken")
    val stateToken: String? = null,
    @SerializedName("status")
    val status: String? = null
)
