package com.dornerel.coreui.components.contextualTouchpoint

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Anchors the element at the parent's top-start corner; end and bottom stay unconstrained.
 */
internal object ParentTopStartConstraint : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(p0: ConstrainScope) {
        p0.top.linkTo(p0.parent.top)
        p0.start.linkTo(p0.parent.start)
    }
}
