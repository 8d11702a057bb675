package com.gg.uma.feature.fp.ui

/**
 * Texts of [FreeTrialIneligibleBottomSheet]: the heading, the message, the primary button and the
 * go-back link.
 */
data class FreeTrialBottomSheetUiState(
    val heading: String = "",
    private val message: String = "",
    val primaryCtaText: String = "",
    val goBackCtaText: String = "",
) {
    fun getMessage(): String = message
}
