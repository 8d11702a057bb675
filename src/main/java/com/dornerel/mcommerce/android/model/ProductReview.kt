/*
 * Holds a product's review settings and summary figures, all stored as text.
 */
package com.dornerel.mcommerce.android.model

/**
 * Every field, including counts, rating and eligibility flags, is a String that defaults to empty.
 */
data class ProductReview(val isForOnetimeReview: String = "",
                         val reviewTemplateType: String = "",
                         val reviewCount: String = "",
                         val avgRating: String = "",
                         val isReviewWriteEligible: String = "",
                         val isReviewDisplayEligible: String = "")
