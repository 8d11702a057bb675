/*
 * Places a bottom spacer below a supplied horizontal anchor, with a space100 gap, between two
 * vertical guidelines.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

import compose.PDSGlobal

internal class BottomSpaceConstraint(
    private val bottomSpaceTopLink: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(bottomSpaceTopLink, margin = PDSGlobal.space100)
        constrain.start.linkTo(startGuideline)
        // Width is left at its default, so linking both start and end centres the element between
        // the guidelines rather than stretching it.
        constrain.end.linkTo(endGuideline)
    }
}
