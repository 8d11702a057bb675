/*
 * Keeps one lambda that shows TopPullToRefreshLoadingSpinner inside an AnimatedVisibilityScope,
 * and two composables that draw nothing.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$NewClippedDealsScreenKt` {
  internal var lambda_1: @Composable AnimatedVisibilityScope.() -> Unit =
    @Composable {
      TopPullToRefreshLoadingSpinner()
    }

  /**
   * Emits no UI, so it can fill a composable slot that must take a value but should show nothing.
   */
  internal var lambda_2: @Composable () -> Unit =
    @Composable {}

  internal var lambda_3: @Composable () -> Unit =
    @Composable {}
}
