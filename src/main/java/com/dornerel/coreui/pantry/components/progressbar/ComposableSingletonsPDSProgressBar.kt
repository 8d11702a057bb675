package com.dornerel.coreui.pantry.components.progressbar

import androidx.compose.runtime.Composable
import com.dornerel.coreui.pantry.components.text.PDSText

/**
 * Shared composable content that shows the fixed "Next Step" text.
 */
internal val lambda1: @Composable () -> Unit = {
    PDSText("Next Step")
}

/**
 * Same as above, with the text "Reset".
 */
internal val lambda2: @Composable () -> Unit = {
    PDSText("Reset")
}
