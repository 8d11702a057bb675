/*
 * Uses the same links as BottomSemiCircleBoxConstraints: start and end to the parent's edges,
 * bottom to the parent's bottom, with top left free.
 */
package com.gg.uma.feature.ism.ui

import androidx.constraintlayout.compose.ConstrainScope

internal data object BottomSemiCircleBoxConstraintsAlt : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
