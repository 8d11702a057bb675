/*
 * Aligns an element's top with the top of the add-to-cart tap area and anchors its end edge to a
 * vertical guideline.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class SpotlightVideoConstraintSetLambda4(
    private val addToCartTapAreaRef: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(addToCartTapAreaRef.top)
        constrain.end.linkTo(endGuideline)
        // fillToConstraints makes the width follow the linked horizontal anchors instead of the
        // content size.
        constrain.width = Dimension.fillToConstraints
    }
}
