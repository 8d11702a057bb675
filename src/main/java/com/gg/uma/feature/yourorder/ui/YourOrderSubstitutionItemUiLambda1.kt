/*
 * Draws the approve label as large, semi-bold PDSText in the OnPrimary color, and is the body
 * wrapped by ComposableSingletons$YourOrderSubstitutionItemUiKt.lambda_1. It reads the string
 * resource on each run that is not skipped, and it brackets the text with trace markers only while
 * tracing is active.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import kotlin.jvm.internal.Lambda

internal object YourOrderSubstitutionItemUiLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Render unless nothing changed and the composer allows skipping
        if (changed and 0xb != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    334338532,
                    changed,
                    -1,
                    "com.gg.uma.feature.yourorder.ui.ComposableSingletons\$YourOrderSubstitutionItemUiKt.lambda-1.<anonymous> (YourOrderSubstitutionItemUi.kt:344)",
                )
            }
            PDSText(
                text = stringResource(R.string.approve),
                color = TextToken.Color.OnPrimary,
                weight = TextToken.Weight.SemiBold,
                size = TextToken.Size.Large,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Moves the composer to the end of the current group, so nothing inside it is
            // recomposed.
            composer.skipToGroupEnd()
        }
    }
}
