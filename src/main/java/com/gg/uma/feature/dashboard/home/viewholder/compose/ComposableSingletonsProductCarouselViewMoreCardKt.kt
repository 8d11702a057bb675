/*
 * Holds one composable lambda in an object, so each composition reuses the same instance rather
 * than building a new lambda.
 */
package com.gg.uma.feature.dashboard.home.viewholder.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import compose.PDSTheme

import com.dornerel.mcommerce.android.R

/**
 * Shared composable lambda drawing the arrow icon of [ProductCarouselViewMoreCard].
 */
object `ComposableSingletons$ProductCarouselViewMoreCardKt` {

    /**
     * Draws the arrow drawable tinted with the theme's primary background color. It takes no
     * parameters, so callers cannot change the icon or its tint.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_primary_color),
            contentDescription = "",
            tint = PDSTheme.colorBackgroundPrimary
        )
    }
}
