/*
 * Places one product-card element under the add-to-cart tap area and stretches it between the
 * start and end guidelines. It lays the element out only when isToShowPriceComponent is true. An
 * instance is passed to ConstraintLayout as the constrain block for that element's reference.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

internal class ProductCardVerticalConstraintSet21(
    private val isToShowPriceComponent: Boolean,
    private val addToCartTapAreaRef: ConstrainedLayoutReference,
    private val isToShowApproxSponsored: Boolean,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // Gone makes the element take no space, but the links below still apply.
        constrain.visibility = if (isToShowPriceComponent) Visibility.Visible else Visibility.Gone
        // When isToShowApproxSponsored is true the element uses the space0 margin in place of
        // space400, which moves it closer to the tap area.
        constrain.top.linkTo(
            addToCartTapAreaRef.bottom,
            margin = if (isToShowApproxSponsored) PDSGlobal.space0 else PDSGlobal.space400
        )
        constrain.start.linkTo(startGuideline)
        constrain.end.linkTo(endGuideline)
        // fillToConstraints makes the width equal the span between the start and end links set
        // just above.
        constrain.width = Dimension.fillToConstraints
    }
}
