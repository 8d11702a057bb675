/*
 * Lays out an element that spans the gap between startGuideline and endGuideline horizontally and
 * sits vertically between the top of addToCartTapAreaRef and the top of productPriceRef.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class CarouselConstraintLambda21(
    private val addToCartTapAreaRef: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val productPriceRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            top.linkTo(addToCartTapAreaRef.top)
            end.linkTo(endGuideline)
            start.linkTo(startGuideline)
            // fillToConstraints makes the width exactly the distance between the two guidelines.
            width = Dimension.fillToConstraints
            // The height is not set, so it keeps the default wrap content, and the top and bottom
            // links centre the element in the span between the two references rather than
            // stretching it to fill that span.
            bottom.linkTo(productPriceRef.top)
        }
    }
}
