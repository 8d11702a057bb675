/*
 * Holds a request body with a state token and pass code, plus status, terms, user, preferences and
 * factor type, each mapped to its JSON key by a SerializedName annotation placed on the backing
 * field.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so the class can be built empty and filled in afterwards.
 */
data class OktaMfaOTPValidationRequest(

    @field:SerializedName("stateToken")
    var stateToken: String? = null,

    @field:SerializedName("passCode")
    var passCode: String? = null,

    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("terms")
    var terms: String? = null,

    @field:SerializedName("user")
    var user: User? = null,

    @field:SerializedName("preferences")
    var preferences: OTPValidationPreferences? = null,

    @field:SerializedName("factorType")
    var factorType: String? = null
)
