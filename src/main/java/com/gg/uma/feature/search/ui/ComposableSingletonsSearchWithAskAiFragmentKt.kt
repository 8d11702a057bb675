/*
 * Keeps one shared composable lambda, built once under a fixed key from an existing singleton
 * INSTANCE and cast so callers invoke it with a Composer and an Int.
 */
package com.gg.uma.feature.search.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$SearchWithAskAiFragmentKt` {
  @Suppress("UNCHECKED_CAST")
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1664039174,
      false, `ComposableSingletons$SearchWithAskAiFragmentKt$1`.INSTANCE) as Function2<Composer, Int, Unit>
}
