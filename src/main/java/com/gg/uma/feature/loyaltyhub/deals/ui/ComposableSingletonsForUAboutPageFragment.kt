/*
 * Keeps one composable lambda in a singleton object, created once via composableLambdaInstance
 * with a fixed key and tracking off, then cast to a Function2 taking a Composer and an Int.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$ForUAboutPageFragmentKt` {
    // Wraps the compiled lambda body of the about page fragment
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        850629085,
        false,
        `ComposableSingletons$ForUAboutPageFragmentKt$1`.INSTANCE,
    ) as Function2<Composer, Int, Unit>
}
