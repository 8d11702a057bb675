/*
 * Pins a composable's end edge to the given vertical guideline and its bottom to the parent's
 * bottom.
 */
package com.gg.uma.feature.ism.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class BottomSemiCircleRightHalfConstraints(
    private val centerGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // With no start link, the element's own width decides how far before the guideline it
        // begins.
        constrainScope.end.linkTo(centerGuideline)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
