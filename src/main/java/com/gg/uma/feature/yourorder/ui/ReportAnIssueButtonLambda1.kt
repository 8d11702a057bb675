/*
 * Draws the report-an-issue label as small, semi-bold PDSText in the primary color, through a
 * Function2 body that takes the Composer and a changed bitmask. It renders the text between
 * optional trace markers, or it skips its whole group when the mask and the composer permit.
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

/**
 * The 2 passed to Lambda is the arity, and it has to equal the two parameters of this Function2
 * invoke.
 */
internal object ReportAnIssueButtonLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Render unless nothing changed and the composer allows skipping
        if (changed and 0xb != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Runs only while tracing is on, and the matching traceEventEnd after the text
                // closes it.
                traceEventStart(
                    1688852363,
                    changed,
                    -1,
                    "com.gg.uma.feature.yourorder.ui.ComposableSingletons\$ReportAnIssueButtonKt.lambda-1.<anonymous> (ReportAnIssueButton.kt:19)",
                )
            }
            PDSText(
                text = stringResource(R.string.report_an_issue),
                color = TextToken.Color.Primary,
                size = TextToken.Size.Small,
                weight = TextToken.Weight.SemiBold,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
