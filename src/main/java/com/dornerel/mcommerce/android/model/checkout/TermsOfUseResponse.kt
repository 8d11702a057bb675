/*
 * Carries terms-of-use data from JSON: whether to show a summary, the summary link and the terms
 * text.
 */
package com.dornerel.mcommerce.android.model.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null.
 */
@Keep
data class TermsOfUseResponse(

    @SerializedName("showSummaryFlag")
    val showSummaryFlag: Boolean? = null,

    @SerializedName("summaryLink")
    val summaryLink: String? = null,

    @SerializedName("termsAndConditionsText")
    val termsAndConditionsText: String? = null
)
