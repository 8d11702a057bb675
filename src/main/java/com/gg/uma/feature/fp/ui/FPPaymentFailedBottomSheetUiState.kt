package com.gg.uma.feature.fp.ui

/**
 * Texts of [FPPaymentFailedBottomSheet]: the heading, the message and the only button.
 */
data class FPPaymentFailedBottomSheetUiState(
    val heading: String = "",
    private val message: String = "",
    val primaryCtaText: String = "",
) {
    fun getMessage(): String = message
}
