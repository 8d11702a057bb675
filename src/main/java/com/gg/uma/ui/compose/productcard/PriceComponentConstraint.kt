/*
 * Places the price component below the add-to-cart element across the guideline span, and hides it
 * when the price should not show. The gap above it depends on whether the approx/sponsored line is
 * shown.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import compose.PDSGlobal

internal class PriceComponentConstraint(
    private val isToShowPriceComponent: Boolean,
    private val addToCartV2Ref: ConstrainedLayoutReference,
    private val isToShowApproxSponsored: Boolean,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.visibility = if (isToShowPriceComponent) Visibility.Visible else Visibility.Gone
        // The gap is small (space50) when the approx/sponsored flag is set and large (space400)
        // otherwise. For example, with the flag false the price sits space400 below
        // addToCartV2Ref.
        constrain.top.linkTo(
            addToCartV2Ref.bottom,
            margin = if (isToShowApproxSponsored) PDSGlobal.space50 else PDSGlobal.space400
        )
        constrain.start.linkTo(startGuideline)
        constrain.end.linkTo(endGuideline)
        constrain.width = Dimension.fillToConstraints
    }
}
