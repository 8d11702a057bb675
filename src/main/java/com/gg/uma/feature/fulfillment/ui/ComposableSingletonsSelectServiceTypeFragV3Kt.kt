/*
 * Holds a reusable composable that draws a banner with a small-text message string, an accent
 * background and a high-contrast foreground colour.
 */
package com.gg.uma.feature.fulfillment.ui

import androidx.compose.runtime.Composable
import com.gg.uma.feature.checkout.ui.BannerLayout
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSTheme

internal val lambda1: @Composable () -> Unit = {
    BannerLayout(
        R.string.pickup_free_message_banner_title,
        TextToken.Size.Small,
        PDSTheme.colorBackgroundAccent,
        0,
        0,
        PDSTheme.colorForegroundNeutralHigh,
    )
}
