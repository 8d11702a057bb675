/*
 * Profile fields from a verified reply, Gson-mapped under matching names; each is nullable and
 * starts null, so a field missing from the input reads as null.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

data class PPVerifiedProfile(
    @SerializedName("login")
    var login: String? = null,

    @SerializedName("firstName")
    var firstName: String? = null,

    @SerializedName("lastName")
    var lastName: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("primaryPhone")
    var primaryPhone: String? = null
)
