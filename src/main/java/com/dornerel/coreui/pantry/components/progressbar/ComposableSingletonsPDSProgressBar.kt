/*
 * Holds two reusable composable lambdas that render the fixed PDSText labels Next Step and Reset.
 */
package com.dornerel.coreui.pantry.components.progressbar

import androidx.compose.runtime.Composable
import com.dornerel.coreui.pantry.components.text.PDSText

internal val nextStepTextContent: @Composable () -> Unit = {
    PDSText("Next Step")
}

internal val resetTextContent: @Composable () -> Unit = {
    PDSText("Reset")
}
