/*
 * Pins an element to the parent's top and end edges and links its bottom to the learn-more link's
 * bottom, so its vertical position falls between the parent's top and that edge.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class LearnMoreLinkConstraint
    (
    private val learnMoreLink: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
        it.end.linkTo(it.parent.end)
        it.bottom.linkTo(learnMoreLink.bottom)
    }
}
