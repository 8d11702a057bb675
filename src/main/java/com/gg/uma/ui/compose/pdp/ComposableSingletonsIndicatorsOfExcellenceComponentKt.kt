package com.gg.uma.ui.compose.pdp

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dornerel.coreui.pantry.components.ratingbar.v2.Size

// Holds the composable lambda singletons of the indicators of excellence component
object `ComposableSingletons$IndicatorsOfExcellenceComponentKt` {
    /**
     * Unchecked cast to the declared type: a Double, Size, Composer and Int in, Unit out.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function4<Double, Size, Composer, Int, Unit> =
        composableLambdaInstance(70593965, false, IndicatorsOfExcellenceComponentLambda1) as Function4<Double, Size, Composer, Int, Unit>
}
