/*
 * Pins a composable's start edge to the given vertical guideline and its bottom to the parent's
 * bottom.
 */
package com.gg.uma.feature.ism.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class BottomSemiCircleLeftHalfConstraints(
    private val centerGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // With no end link, the element's own width decides how far past the guideline it extends.
        constrainScope.start.linkTo(centerGuideline)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
