/*
 * Holds one reusable composable lambda that draws the print-label drawable at the global 400 width
 * size, tinted with the theme's on-primary foreground color. It passes no content description, so
 * accessibility services treat the icon as decorative.
 */
package com.gg.uma.feature.refundorderstatus.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.dornerel.mcommerce.android.R

import compose.PDSGlobal
import compose.PDSTheme

// Shared print-label icon used by ROSReturnLabelCreatedDetail.
internal object ComposableSingletonsROSReturnLabelCreatedDetailKt {
    /**
     * Stored as a val in an object, so every caller reuses this same lambda instance.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_print_label),
            contentDescription = null,
            modifier = Modifier.size(PDSGlobal.sizeWidth400),
            tint = PDSTheme.colorForegroundOnPrimary
        )
    }
}
