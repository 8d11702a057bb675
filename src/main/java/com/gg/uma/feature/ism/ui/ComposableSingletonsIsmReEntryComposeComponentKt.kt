/*
 * Holds one shared composable lambda, reused on every composition, that draws a right arrow icon.
 */
package com.gg.uma.feature.ism.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.andztp.R
import compose.PDSTheme

object `ComposableSingletons$IsmReEntryComposeComponentKt` {
    /**
     * The icon is tinted with the theme's primary background colour and labelled with the store
     * mode title string.
     */
    internal var `lambda-1`: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.arrow_right_outlined_24),
            contentDescription = stringResource(com.dornerel.mcommerce.android.R.string.store_mode_title),
            tint = PDSTheme.colorBackgroundPrimary
        )
    }
}
