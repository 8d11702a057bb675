/*
 * Holds a reusable composable that draws the un-clipped clip-button variant's icon; the null
 * content description marks it as decorative for accessibility.
 */
package com.dornerel.coreui.pantry.components.button.v2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = getIconForVariant(variant = PDSClipButtonVariant.UN_CLIPPED)),
        contentDescription = null
    )
}
