package com.gg.uma.feature.celebrations

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dornerel.andztp.R
import compose.PDSTheme

/**
 * Cached icon slot lambdas used by the celebration UI.
 */
object ComposableSingletonsCelebrationUIKt {

    // 16dp filled checkmark in the positive foreground color
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.checkmark_circle_filled_16),
            contentDescription = null,
            tint = PDSTheme.colorForegroundPositive
        )
    }

    // 16dp outlined clip deal icon in the primary foreground color
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.clip_deal_outlined_16),
            contentDescription = null,
            tint = PDSTheme.colorForegroundPrimary
        )
    }
}
