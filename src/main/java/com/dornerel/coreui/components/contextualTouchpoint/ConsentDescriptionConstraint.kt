/*
 * Places an element directly below the consent description reference and links its start and end
 * to the parent, so the parent's edges bound it horizontally.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class ConsentDescriptionConstraint
    (
    private val consentDescText: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(consentDescText.bottom)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
    }
}
