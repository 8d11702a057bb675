/*
 * Places a square image at the parent's top, spanning the gap between two vertical guidelines that
 * the caller supplies.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class SpotlightVideoImageConstraint(
    private val imageStartGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val imageEndGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            top.linkTo(parent.top)
            start.linkTo(imageStartGuideline)
            end.linkTo(imageEndGuideline)
            width = Dimension.fillToConstraints
            // The width fills the gap between the guidelines, and the 1:1 ratio sets the height
            // from that width, so 120 dp wide gives 120 dp tall.
            height = Dimension.Companion.ratio("1:1")
        }
    }
}
