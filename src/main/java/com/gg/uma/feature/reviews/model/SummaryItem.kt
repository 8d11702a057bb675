/*
 * Holds one product's review summary as read by Gson, keyed by upc. It carries a count, an average
 * rating kept as a string, and eligibility flags. Every field has a default, and only the two
 * eligibility flags are nullable.
 */
package com.gg.uma.feature.reviews.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SummaryItem(
    @SerializedName("isForOnetimeReview")
    val isForOnetimeReview: String = "",

    @SerializedName("reviewTemplateType")
    val reviewTemplateType: String = "",

    @SerializedName("reviewCount")
    val reviewCount: Int = 0,

    @SerializedName("upc")
    val upc: String = "",

    @SerializedName("avgRating")
    val avgRating: String = "",

    @SerializedName("isReviewWriteEligible")
    val isReviewWriteEligible: String? = "",

    @SerializedName("isReviewDisplayEligible")
    val isReviewDisplayEligible: String? = ""
)
