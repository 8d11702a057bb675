/*
 * Keeps one shared composable lambda that ignores its composer and int arguments and renders
 * nothing.
 */
package com.gg.uma.common.container

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

public object `ComposableSingletons$SearchContainerFragmentKt` {
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: (Composer, Int) -> Unit =
      composableLambdaInstance(1987020943, false) { _: Composer, _: Int -> } as (Composer, Int) -> Unit
}
