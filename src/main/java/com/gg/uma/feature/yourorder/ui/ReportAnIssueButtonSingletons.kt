package com.gg.uma.feature.yourorder.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Built once and shared. The cast picks the two-argument form of the multi-arity lambda.
 */
object `ComposableSingletons$ReportAnIssueButtonKt` {
    // Shared composable lambda showing the "report an issue" label
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1688852363, false, ReportAnIssueButtonLambda1) as Function2<Composer, Int, Unit>
}
