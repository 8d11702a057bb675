/*
 * Uses the same vertical links as the rate-text learn-more constraint: top below the rate text,
 * bottom at the link's bottom. Its start follows the link's end, so it sits beside the link.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class RateTextLearnMoreLinkConstraint
    (
    private val rateText: ConstrainedLayoutReference,
    private val learnMoreLink: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(rateText.bottom)
        it.start.linkTo(learnMoreLink.end)
        it.bottom.linkTo(learnMoreLink.bottom)
    }
}
