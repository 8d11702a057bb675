package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instance used by the product card label component
@Suppress("UNCHECKED_CAST")
internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -412187460,
    false
) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
        // When no inputs changed and the composer allows skipping, the group is skipped rather
        // than re-run.
        composer.skipToGroupEnd()
    }
} as Function2<Composer, Int, Unit>
