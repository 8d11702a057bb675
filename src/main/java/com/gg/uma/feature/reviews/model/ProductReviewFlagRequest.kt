/*
 * Fields for flagging a review; every field defaults to an empty string.
 */
package com.gg.uma.feature.reviews.model

data class ProductReviewFlagRequest(
    val ugcId: String = "",
    val createdDate: String = "",
    val merchantId: String = "",
    val flagComment: String = "",
    val flagType: String = "",
    val contactEmail: String = ""
)
