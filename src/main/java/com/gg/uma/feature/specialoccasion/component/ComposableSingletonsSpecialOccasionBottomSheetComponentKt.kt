/*
 * Keeps one composable lambda, made once from a singleton INSTANCE under a fixed key and stored in
 * lambda_1 for reuse.
 */
package com.gg.uma.feature.specialoccasion.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$SpecialOccasionBottomSheetComponentKt` {
  @Suppress("UNCHECKED_CAST")
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-366733501,
      false, `ComposableSingletons$SpecialOccasionBottomSheetComponentKt$1`.INSTANCE) as Function2<Composer, Int, Unit>
}
