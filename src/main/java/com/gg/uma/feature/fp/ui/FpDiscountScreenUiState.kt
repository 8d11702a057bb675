/*
 * Holds the discount screen's UI state, which is either Initial before any content exists or
 * Success carrying the screen's display strings, annotated title, image URL, button labels and
 * benefits.
 */
package com.gg.uma.feature.fp.ui

import androidx.compose.ui.text.AnnotatedString

sealed class FpDiscountScreenUiState {
    data object Initial : FpDiscountScreenUiState()
    /**
     * Every field has a default, so Success() with no arguments gives empty strings and titles
     * plus a default FpBenefits.
     */
    data class Success(
        val title: String = "",
        val titleContentDescription: String = "",
        val annotatedTitle: AnnotatedString = AnnotatedString(""),
        val discountedPrice: String = "",
        val regularPrice: String = "",
        val disclaimer: String = "",
        val disclaimerContentDescription: String = "",
        val imageUrl: String = "",
        val getDiscountPriceButtonText: String = "",
        val cancelButtonText: String = "",
        val benefits: FpBenefits = FpBenefits()
    ) : FpDiscountScreenUiState()
}
