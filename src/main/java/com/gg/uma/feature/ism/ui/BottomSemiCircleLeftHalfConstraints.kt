package com.gg.uma.feature.ism.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Starts the element at the center guideline and aligns it to the bottom. Its end stays
 * unconstrained.
 */
private class BottomSemiCircleLeftHalfConstraints(
    private val centerGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(centerGuideline)
        p1.bottom.linkTo(p1.parent.bottom)
    }
}
