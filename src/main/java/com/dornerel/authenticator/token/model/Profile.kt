/*
 * Holds a user's name, login, time zone and locale as Gson-mapped JSON fields; any field absent
 * from the JSON stays null.
 */
package com.dornerel.authenticator.token.model

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("timeZone")
    val timeZone: String? = null,
    @SerializedName("login")
    val login: String? = null,
    @SerializedName("locale")
    val locale: String? = null
)
