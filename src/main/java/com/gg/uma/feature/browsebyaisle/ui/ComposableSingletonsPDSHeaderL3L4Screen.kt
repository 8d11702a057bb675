package com.gg.uma.feature.browsebyaisle.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the shared composable lambda instance used by the PDS L3/L4 header screen.
object `ComposableSingletons$PDSHeaderL3L4ScreenKt` {
    /**
     * False marks it untracked; the cast exposes it as a plain (Composer, Int) function.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-1272023222, false, `ComposableSingletons$PDSHeaderL3L4ScreenKt$1`.INSTANCE) as (Composer, Int) -> Unit
}
