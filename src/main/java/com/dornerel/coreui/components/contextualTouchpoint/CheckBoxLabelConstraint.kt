/*
 * Constraint block that places an element directly beneath the checkbox and aligns its start edge
 * with the checkbox's start edge, leaving its end unconstrained.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class CheckBoxLabelConstraint
    (
    private val checkBox: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(checkBox.bottom)
        it.start.linkTo(checkBox.start)
    }
}
