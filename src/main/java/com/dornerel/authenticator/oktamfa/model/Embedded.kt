package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

/**
 * The "_embedded" object of an MFA response: the factor being verified and the user.
 */
data class Embedded(
    @SerializedName("factor") val factor: Factor? = null,
    @SerializedName("user") val user: User? = null
)
