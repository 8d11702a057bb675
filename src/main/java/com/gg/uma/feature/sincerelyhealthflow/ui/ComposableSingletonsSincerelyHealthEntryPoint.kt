/*
 * Keeps one shared composable lambda that draws the outlined close icon, labelled by the localized
 * close string. Because no tint is given, the icon uses Material's default tint from the current
 * content color.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal object ComposableSingletonsSincerelyHealthEntryPoint {
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1`: @Composable () -> Unit =
        @Composable {
            Icon(
                painter = painterResource(id = com.dornerel.andztp.R.drawable.close_outlined_24),
                contentDescription = stringResource(id = com.dornerel.andztp.R.string.close),
            )
        }
}
