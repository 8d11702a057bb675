/*
 * Draws the shared linear progress indicator for the given integer progress.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.runtime.Composable
import com.dornerel.coreui.components.pdsProgressIndicator.CustomLinearProgressIndicator

@Composable
internal fun InitProgressIndicator(progress: Int) {
    CustomLinearProgressIndicator(progress = progress)
}
