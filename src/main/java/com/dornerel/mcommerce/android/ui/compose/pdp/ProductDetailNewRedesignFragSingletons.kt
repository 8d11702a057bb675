/*
 * Keeps two parameterless composable lambdas as object fields, so each is created once and the
 * same reference is reused on every access.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.mcommerce.android.R
import compose.PDSTheme

/**
 * Houses singletons for lambda bodies of the fragment that
 * capture no external variables.
 */

internal object ProductDetailNewRedesignFragSingletons {

    /**
     * Emits nothing when invoked, for a composable slot that must be given content but should show
     * none.
     */
    internal val lambda1: @Composable () -> Unit  = {}

    /**
     * Draws the back-arrow drawable tinted with the theme's primary foreground color, labelled
     * with the close-button string for accessibility.
     */
    internal val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_arrow),
            contentDescription = stringResource(id = R.string.close_button),
            tint = PDSTheme.colorForegroundPrimary
        )
    }
}
