/*
 * Stacks an element directly beneath the product price reference and stretches it across the span
 * between the start and end guidelines.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class SpotlightVideoConstraintSetLambda7(
    private val productPriceRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // The vertical position depends on where productPriceRef ends, so any change to that
        // reference shifts this element too.
        constrain.top.linkTo(productPriceRef.bottom)
        constrain.start.linkTo(startGuideline)
        constrain.end.linkTo(endGuideline)
        // Width comes from the guideline span, not from the content.
        constrain.width = Dimension.fillToConstraints
    }
}
