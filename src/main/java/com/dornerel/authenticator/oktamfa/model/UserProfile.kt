/*
 * Gson-mapped profile whose login, locale and time zone are each nullable and null when absent.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class UserProfile(
    @SerializedName("login") val login: String? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("timeZone") val timeZone: String? = null
)
