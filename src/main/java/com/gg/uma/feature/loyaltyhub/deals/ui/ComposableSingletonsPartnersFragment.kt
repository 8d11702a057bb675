/*
 * Holds two reusable composable lambdas: one draws the partners active-zones shimmer placeholder,
 * the other draws nothing.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import androidx.compose.runtime.Composable
import com.gg.uma.feature.loyaltyhub.deals.ui.compose.PartnersGetActiveZonesShimmerEffect

object `ComposableSingletons$PartnersFragmentKt` {
    internal var lambda_1: @Composable () -> Unit = {
        PartnersGetActiveZonesShimmerEffect()
    }

    internal var lambda_2: @Composable () -> Unit = { }
}
