/*
 * Keeps the tooltip preview as one reusable, parameterless composable lambda.
 */
package com.dornerel.coreui.pantry.components.tooltip

import androidx.compose.runtime.Composable

internal val lambda1: @Composable () -> Unit = {
    PDSTooltipPreview()
}
