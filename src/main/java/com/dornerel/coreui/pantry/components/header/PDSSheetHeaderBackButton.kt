/*
 * Draws a left-arrow icon button with the content description "back" for a sheet header.
 */
package com.dornerel.coreui.pantry.components.header

import androidx.compose.runtime.Composable

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSIconButton

@Composable
fun PDSSheetHeaderBackButton() {
    // The arrow drawable comes from this module's own resources.
    PDSIconButton(
        iconId = R.drawable.arrow_left_outlined_24,
        contentDescription = "back",
        onClick = {}
    )
}
