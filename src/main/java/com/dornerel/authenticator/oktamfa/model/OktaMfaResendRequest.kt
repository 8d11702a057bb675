/*
 * Holds a request body with a state token, expiry, user and login ID, all nullable and mutable,
 * keyed by SerializedName.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class OktaMfaResendRequest(

    @field:SerializedName("stateToken")
    var stateToken: String? = null,

    @field:SerializedName("expiresAt")
    var expiresAt: String? = null,

    @field:SerializedName("user")
    var user: User? = null,

    @field:SerializedName("loginId")
    var loginId: String? = null

)
