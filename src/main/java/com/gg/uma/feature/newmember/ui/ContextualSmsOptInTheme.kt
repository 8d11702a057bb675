package com.gg.uma.feature.newmember.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda

/**
 * Wraps ContextualSmsOptInContent in MaterialTheme for the SMS opt-in touch point.
 */
private class ContextualSmsOptInTheme(
    private val fragment: MemberFragmentV2,
    private val value: Pair<String, Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x000b) != 0x0002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1328190126,
                    changed,
                    -1,
                    "com.gg.uma.feature.newmember.ui.MemberFragmentV2.setupUiForContextualTouchPoint.<anonymous>.<anonymous> (MemberFragmentV2.kt:1668)"
                )
            }
            // Key 236511270 identifies the content group across recompositions, and the content
            // uses the same number in its trace event. Passing true lets that lambda be tracked
            // and recomposed on its own.
            MaterialTheme(content = composableLambda(
                composer,
                236511270,
                true,
                ContextualSmsOptInContent(fragment, value)
            ) as @Composable () -> Unit)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
