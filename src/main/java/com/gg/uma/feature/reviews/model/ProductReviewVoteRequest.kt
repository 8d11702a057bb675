/*
 * Carries a review vote as four strings, every one given a default.
 */
package com.gg.uma.feature.reviews.model

data class ProductReviewVoteRequest(
    val ugcId: String = "",
    val createdDate: String = "",
    val merchantId: String = "",
    val voteType: String = "",
)
