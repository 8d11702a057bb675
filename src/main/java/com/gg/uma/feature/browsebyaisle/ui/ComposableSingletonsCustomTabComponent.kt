package com.gg.uma.feature.browsebyaisle.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the shared composable lambda instance used by the custom tab component.
object `ComposableSingletons$CustomTabComponentKt` {
    /**
     * Built once when the object loads, so every use shares one untracked lambda instance.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-1392407618, false, `ComposableSingletons$CustomTabComponentKt$1`.INSTANCE) as (Composer, Int) -> Unit
}
