/*
 * Carries a terms and conditions version and its content text.
 */
package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName

/**
 * Both values default to empty strings when omitted from the constructor.
 */
data class TermsAndConditionsResponse(
    @SerializedName(
        "version"
    ) val version: String = "", @SerializedName(
        "content"
    ) val content: String = ""
)
