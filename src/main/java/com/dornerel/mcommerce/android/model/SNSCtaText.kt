/*
 * Wraps one mutable, nullable text that Gson reads from the JSON key ctaText.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SNSCtaText(
    @SerializedName("ctaText") var ctaText: String? = null
)
