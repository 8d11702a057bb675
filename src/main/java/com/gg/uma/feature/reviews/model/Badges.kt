/*
 * Gson model of the three optional reviewer badge flags on a review, each null unless the JSON
 * supplies it.
 */
package com.gg.uma.feature.reviews.model

import com.google.gson.annotations.SerializedName

data class Badges(
    @SerializedName("is_verified_buyer")
    val isVerifiedBuyer: Boolean? = null,
    @SerializedName("is_staff_reviewer")
    val isStaffReviewer: Boolean? = null,
    @SerializedName("is_verified_reviewer")
    val isVerifiedReviewer: Boolean? = null
)
