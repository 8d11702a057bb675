/*
 * Models the pre-discount screen's state: Initial before data arrives, then Success carrying the
 * image URLs and texts the screen renders.
 */
package com.gg.uma.feature.fp.ui

sealed class FpPreDiscountScreenUiState {
    data object Initial : FpPreDiscountScreenUiState()

    data class Success(
        val tagImageUrl: String,
        val tagLineImageUrl: String,
        val title: String,
        val subTitle: String,
        val interestedButtonText: String,
        val cancelButtonText: String,
    ) : FpPreDiscountScreenUiState()
}
