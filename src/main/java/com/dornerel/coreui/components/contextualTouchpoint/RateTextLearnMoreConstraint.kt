/*
 * Aligns an element's top below the rate text and its start with the rate text's start. Its bottom
 * links to the learn-more link's bottom, so the element sits vertically between those anchors.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class RateTextLearnMoreConstraint
    (
    private val rateText: ConstrainedLayoutReference,
    private val learnMoreLink: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(rateText.bottom)
        it.start.linkTo(rateText.start)
        it.bottom.linkTo(learnMoreLink.bottom)
    }
}
