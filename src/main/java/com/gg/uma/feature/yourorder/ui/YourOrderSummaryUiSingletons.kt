package com.gg.uma.feature.yourorder.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Built once and shared. The cast picks the two-argument form of the multi-arity lambda.
 */
object `ComposableSingletons$YourOrderSummaryUiKt` {
    // Shared composable lambda drawing the bottom sheet drag handle
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-706481708, false, YourOrderSummaryUiLambda1) as Function2<Composer, Int, Unit>
}
