/*
 * Supplies the row-scoped body that shows the next string as Material 3 Text. This body is the
 * content of ComposableSingletons$YourOrderScreenToolTipKt.lambda_1, so it takes a RowScope
 * receiver before the Composer and the changed mask.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.dornerel.andztp.R
import kotlin.jvm.internal.Lambda

internal object YourOrderScreenToolTipLambda1 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Render unless nothing changed and the composer allows skipping
        if (changed and 0x51 != 0x10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    24638944,
                    changed,
                    -1,
                    "com.gg.uma.feature.yourorder.ui.ComposableSingletons\$YourOrderScreenToolTipKt.lambda-1.<anonymous> (YourOrderScreenToolTip.kt:124)",
                )
            }
            Text(stringResource(R.string.next))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The skip still advances the composer to the end of this group, so later groups line
            // up.
            composer.skipToGroupEnd()
        }
    }
}
