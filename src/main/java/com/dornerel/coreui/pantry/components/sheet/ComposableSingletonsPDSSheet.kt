/*
 * Holds a composable lambda that draws the 16 close icon for sheets.
 */
package com.dornerel.coreui.pantry.components.sheet

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.dornerel.coreui.R

/**
 * The null contentDescription marks the icon as decorative for accessibility services.
 */
internal val lambda_1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = R.drawable.close_outlined_16
        ),
        contentDescription = null
    )
}
