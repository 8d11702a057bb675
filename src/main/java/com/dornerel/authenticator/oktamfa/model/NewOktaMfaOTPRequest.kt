/*
 * Gson-mapped request body holding a state token, pass code and avsi, each null by default.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class NewOktaMfaOTPRequest(
    @SerializedName("stateToken")
    val stateToken: String? = null,
    @SerializedName("passCode")
    val passCode: String? = null,
    @SerializedName("avsi")
    val avsi: String? = null
)
