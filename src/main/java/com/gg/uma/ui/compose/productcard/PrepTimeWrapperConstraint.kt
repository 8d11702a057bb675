/*
 * Places the size/prep-time wrapper below the product name between two guidelines when its display
 * flag is set, and otherwise only hides it.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import compose.PDSGlobal

internal class PrepTimeWrapperConstraint(
    private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
    private val productNameRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Unlike the other blocks here, links are set only in the visible branch, so a hidden
        // wrapper keeps default constraints. CouponConstraint reads this wrapper's start only when
        // its own flag of the same name is true.
        if (isToDisplaySizePrepTimeMtoWrapperComponent) {
            constrain.visibility = Visibility.Visible
            constrain.top.linkTo(productNameRef.bottom, margin = PDSGlobal.space100)
            constrain.start.linkTo(startGuideline)
            constrain.end.linkTo(endGuideline)
            constrain.width = Dimension.fillToConstraints
        } else {
            // Gone collapses the wrapper so it takes no space in the card.
            constrain.visibility = Visibility.Gone
        }
    }
}
