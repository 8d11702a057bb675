/*
 * Gson model pairing an email address with its purpose; both default to null.
 */
package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName

data class Email(
    @SerializedName("emailAddress")
    var emailAddress: String? = null,

    @SerializedName("purpose")
    var purpose: String? = null
)
