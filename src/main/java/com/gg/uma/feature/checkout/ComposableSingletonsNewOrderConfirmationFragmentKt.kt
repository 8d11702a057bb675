package com.gg.uma.feature.checkout

import androidx.compose.runtime.Composable

import com.gg.uma.feature.checkout.ui.BannerLayout
import com.dornerel.mcommerce.android.R

/**
 * Holds the composable lambdas used by the order confirmation screen.
 */
object `ComposableSingletons$NewOrderConfirmationFragmentKt` {
    /**
     * Shows the bring-your-own-bag banner (BannerLayout's default icon and colors with the BYOB
     * title), using one shared lambda instance.
     */
    internal val lambda_1: @Composable () -> Unit = {
        BannerLayout(R.string.byob_banner_title)
    }
}
