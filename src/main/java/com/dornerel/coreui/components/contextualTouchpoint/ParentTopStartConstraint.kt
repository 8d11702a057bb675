/*
 * Single shared constraint block that anchors an element to the parent's top-start corner. Its end
 * and bottom edges are left unconstrained.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object ParentTopStartConstraint : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
