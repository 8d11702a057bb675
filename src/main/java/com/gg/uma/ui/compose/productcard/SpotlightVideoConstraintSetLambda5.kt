/*
 * Shows or collapses an element according to a flag. It places the element just below the
 * add-to-cart tap area, end-aligned to a guideline.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Visibility

private class SpotlightVideoConstraintSetLambda5(
    private val isToShowSponsoredLabel: Boolean,
    private val addToCartTapAreaRef: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // When isToShowSponsoredLabel is false, the element becomes Gone and occupies no space,
        // while its anchors below stay set.
        constrain.visibility = if (isToShowSponsoredLabel) {
            Visibility.Visible
        } else {
            Visibility.Gone
        }
        constrain.top.linkTo(addToCartTapAreaRef.bottom)
        constrain.end.linkTo(endGuideline)
    }
}
