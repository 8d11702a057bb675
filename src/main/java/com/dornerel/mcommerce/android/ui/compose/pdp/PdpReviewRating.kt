package com.dornerel.mcommerce.android.ui.compose.pdp

import com.gg.uma.feature.productdetail.model.Summary

/**
 * The review summary (average rating, review count, display eligibility) shown in the PDP header.
 */
data class PdpReviewRating(
    val summary: List<Summary>? = null
)
