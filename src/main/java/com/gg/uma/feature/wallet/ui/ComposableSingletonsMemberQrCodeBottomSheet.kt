/*
 * Holds the close icon composable used by the member QR code bottom sheet, tinted with the theme's
 * neutral-high foreground color and hidden from accessibility through a null content description.
 */
package com.gg.uma.feature.wallet.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import compose.PDSTheme

import com.dornerel.mcommerce.android.R

// Close icon of the member QR code bottom sheet
@Suppress("ObjectPropertyName")
internal val `lambda-1`: @Composable (() -> Unit) = @Composable {
    Icon(painter= painterResource(R.drawable.ic_primary_1_close), contentDescription=null, tint=PDSTheme.colorForegroundNeutralHigh)
}
