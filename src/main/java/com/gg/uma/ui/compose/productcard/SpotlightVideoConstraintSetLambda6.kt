/*
 * Positions an optionally shown element below the sponsored reference and spans it between the
 * start and end guidelines. A flag decides whether it is visible.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

private class SpotlightVideoConstraintSetLambda6(
    private val isToShowPriceComponent: Boolean,
    private val sponsoredRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // Gone when isToShowPriceComponent is false, which collapses the element instead of
        // leaving blank space.
        constrain.visibility = if (isToShowPriceComponent) {
            Visibility.Visible
        } else {
            Visibility.Gone
        }
        constrain.top.linkTo(sponsoredRef.bottom)
        constrain.start.linkTo(startGuideline)
        constrain.end.linkTo(endGuideline)
        // The width fills the gap between the two guidelines, so it tracks their positions rather
        // than the content.
        constrain.width = Dimension.fillToConstraints
    }
}
