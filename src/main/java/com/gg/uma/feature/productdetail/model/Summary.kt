/*
 * Holds rating and review fields as nullable Strings, so flags and counts must be parsed before
 * numeric or boolean use.
 */
package com.gg.uma.feature.productdetail.model

data class Summary(
    val BPN: String? = null,
    val UPC: String? = null,
    val avgRating: String? = null,
    val isForOnetimeReview: String? = null,
    val isReviewDisplayEligible: String? = null,
    val isReviewWriteEligible: String? = null,
    val reviewCount: String? = null,
    val reviewTemplateType: String? = null
)
