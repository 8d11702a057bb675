/*
 * Gson request body that pairs a user name with a nested CustomerProfile. Gson drops null fields
 * by default.
 */
package com.dornerel.authenticator.customeridentity.model

import com.google.gson.annotations.SerializedName

data class SignUpRequestCodeRequest (
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("customerProfile")
    val customerProfile: CustomerProfile? = null
)
