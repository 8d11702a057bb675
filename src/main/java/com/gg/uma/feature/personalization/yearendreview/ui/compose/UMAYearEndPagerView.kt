package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A shared content lambda that draws nothing; calling it adds no layout.
 */
object `ComposableSingletons$UMAYearEndPagerViewKt` {
    // Empty composable content
    internal var `lambda-1`: @Composable (() -> Unit) =
        composableLambdaInstance(
            602968780,
            false,
        ) @Composable { } as @Composable (() -> Unit)
}
