package com.gg.uma.feature.checkout

import androidx.compose.runtime.Composable

import com.gg.uma.feature.checkout.ui.BYOBBannerLayout

/**
 * Holds the composable lambdas used by the order confirmation screen.
 */
object `ComposableSingletons$NewOrderConfirmationFragmentKt` {
    /**
     * Shows BYOBBannerLayout with its default arguments, using one shared lambda instance.
     */
    internal val lambda_1: @Composable () -> Unit = {
        BYOBBannerLayout()
    }
}
