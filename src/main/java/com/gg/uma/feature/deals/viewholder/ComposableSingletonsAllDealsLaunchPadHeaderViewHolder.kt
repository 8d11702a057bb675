/*
 * Holds one composable lambda, built once when the object initializes from a shared instance, and
 * exposes it as a function taking a Composer and an Int.
 */
package com.gg.uma.feature.deals.viewholder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("unused")
object `ComposableSingletons$AllDealsLaunchPadHeaderViewHolderKt` {

    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1373037707, false,
        `ComposableSingletons$AllDealsLaunchPadHeaderViewHolderKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

}
