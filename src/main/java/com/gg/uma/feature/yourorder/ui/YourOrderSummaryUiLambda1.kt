/*
 * Draws the Material 3 bottom sheet drag handle with its default settings, and is the body behind
 * ComposableSingletons$YourOrderSummaryUiKt.lambda_1. It renders between optional trace markers,
 * or it skips its group when the changed mask and the composer allow it.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object YourOrderSummaryUiLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Opts this body into experimental Material 3 APIs, which covers the BottomSheetDefaults call
     * below.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Render unless nothing changed and the composer allows skipping
        if (changed and 0xb != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -706481708,
                    changed,
                    -1,
                    "com.gg.uma.feature.yourorder.ui.ComposableSingletons\$YourOrderSummaryUiKt.lambda-1.<anonymous> (YourOrderSummaryUi.kt:192)",
                )
            }
            BottomSheetDefaults.DragHandle()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Leaves the handle that is already composed in place by jumping to the end of the
            // group.
            composer.skipToGroupEnd()
        }
    }
}
