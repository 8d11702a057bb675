package com.dornerel.coreui.pantry.components.snackbar

import androidx.compose.ui.graphics.Color
import com.dornerel.coreui.R
import compose.PDSTheme

/**
 * Snack Bar intent
 *
 * @property icon the icon resource id
 * @property color the color token
 */
enum class Intent(val icon: Int, val color: Color) {
    /**
     * Each entry pairs a filled icon resource with the matching inverse foreground color token.
     */
    POSITIVE(R.drawable.checkmark_circle_filled_24, PDSTheme.colorForegroundPositiveInverse),
    ERROR(R.drawable.error_filled_24, PDSTheme.colorForegroundErrorInverse),
    WARNING(R.drawable.warning_filled_24, PDSTheme.colorForegroundWarningInverse),
    INFORMATION(R.drawable.info_filled_24, PDSTheme.colorForegroundInfoInverse),
}
