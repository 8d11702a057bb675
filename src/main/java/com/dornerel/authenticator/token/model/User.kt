/*
 * Gson model of a user record with an id, a password-change value and a nested Profile, all
 * nullable.
 */
package com.dornerel.authenticator.token.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("passwordChanged")
    val passwordChanged: String? = null,
    @SerializedName("profile")
    val profile: Profile? = null,
    @SerializedName("id")
    val id: String? = null
)
