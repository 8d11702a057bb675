package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

/**
 * The error body of the sign-in and sign-up services: a list of errors under "errors", as in
 * CustomerIdentitySignUpResponse.
 */
data class Errors(
    @SerializedName("errors")
    val error: List<Error>? = null
)
