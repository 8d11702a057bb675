/*
 * Supplies five composable lambdas that each emit nothing. They can fill any composable slot that
 * needs a value but should draw no content.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.runtime.Composable

object `ComposableSingletons$NewOfferDetailsScreenKt` {
  internal var lambda_1: @Composable () -> Unit =
    @Composable {}

  internal var lambda_2: @Composable () -> Unit =
    @Composable {}

  internal var lambda_3: @Composable () -> Unit =
    @Composable {}

  internal var lambda_4: @Composable () -> Unit =
    @Composable {}

  internal var lambda_5: @Composable () -> Unit =
    @Composable {}
}
