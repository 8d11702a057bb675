/*
 * Constrains a composable to span the parent's full width, resting on the parent's bottom edge.
 */
package com.gg.uma.feature.ism.ui

import androidx.constraintlayout.compose.ConstrainScope

internal data object BottomSemiCircleBoxConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // Top stays unlinked, so the element's own height sets how far up it reaches.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
