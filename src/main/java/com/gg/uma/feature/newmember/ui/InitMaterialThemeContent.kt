/*
 * Wraps the plain progress indicator in a default MaterialTheme.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
internal fun InitMaterialThemeContent(progress: Int) {
    MaterialTheme {
        InitProgressIndicator(progress)
    }
}
