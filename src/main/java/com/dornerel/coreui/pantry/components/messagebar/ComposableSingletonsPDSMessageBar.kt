/*
 * Keeps the message bar preview as one reusable, parameterless composable lambda.
 */
package com.dornerel.coreui.pantry.components.messagebar

import androidx.compose.runtime.Composable

internal val lambda1: @Composable () -> Unit = {
    MessageBarPreview()
}
