/*
 * Gson-mapped user record; every field is nullable and stays null when its key is absent.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id") val id: String? = null,
    @SerializedName("passwordChanged") val passwordChanged: String? = null,
    @SerializedName("profile") val profile: UserProfile? = null
)
