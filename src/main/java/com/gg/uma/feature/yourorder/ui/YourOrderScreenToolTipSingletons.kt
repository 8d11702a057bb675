/*
 * Exposes one shared row-scoped composable lambda, created once from YourOrderScreenToolTipLambda1
 * under the key that its trace events also use, and typed as Function3 through an unchecked cast.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$YourOrderScreenToolTipKt` {
    // Shared composable button content showing the "next" label
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(24638944, false, YourOrderScreenToolTipLambda1) as Function3<RowScope, Composer, Int, Unit>
}
