/*
 * Keeps two composable lambdas as single shared instances for the container component to reuse.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import compose.PDSTheme

internal object ComposableSingletonsSincerelyHealthContainerComponent {
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1`: @Composable () -> Unit =
        @Composable {
            // The first lambda only delegates to ShowBirthdayIcon.
            ShowBirthdayIcon()
        }

    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-2`: @Composable () -> Unit =
        @Composable {
            // The second lambda draws the filled clear icon, tinted with the theme's neutral low
            // foreground color and labelled by the localized clear text for accessibility.
            Icon(
                painter = painterResource(id = com.dornerel.andztp.R.drawable.clear_filled_24),
                contentDescription = stringResource(id = com.dornerel.mcommerce.android.R.string.clear_text),
                tint = PDSTheme.colorForegroundNeutralLow,
            )
        }
}
