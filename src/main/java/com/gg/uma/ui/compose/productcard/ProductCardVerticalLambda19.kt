/*
 * Constraint block that fills the span between the two guidelines and sits vertically between the
 * top of addToCartTapAreaRef and a point space50 above productPriceRef.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import compose.PDSGlobal
import kotlin.jvm.internal.Lambda

internal class ProductCardVerticalLambda19(
    private val addToCartTapAreaRef: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val productPriceRef: ConstrainedLayoutReference
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(addToCartTapAreaRef.top)
        end.linkTo(endGuideline)
        start.linkTo(startGuideline)
        width = Dimension.fillToConstraints
        // Height is left unset, so the element keeps its own height and is placed between the two
        // vertical anchors rather than stretched to fill them.
        bottom.linkTo(productPriceRef.top, PDSGlobal.space50)
    }
}
