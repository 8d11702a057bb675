/*
 * Places an element below the rate text and starts it at the consent text's end edge, so it
 * follows the consent text horizontally while its end stays free.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class RateTextConsentConstraint
    (
    private val rateText: ConstrainedLayoutReference,
    private val consentText: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(rateText.bottom)
        it.start.linkTo(consentText.end)
    }
}
