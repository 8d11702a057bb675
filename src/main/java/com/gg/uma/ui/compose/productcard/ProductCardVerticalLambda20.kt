/*
 * Constraint block that puts an element at the parent's end edge, between imageBottomBarrier and
 * the top of productPriceRef. Its width wraps its content and its height is fixed at
 * PDSGlobal.space1100.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import compose.PDSGlobal
import kotlin.jvm.internal.Lambda

internal class ProductCardVerticalLambda20(
    private val imageBottomBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val productPriceRef: ConstrainedLayoutReference
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(imageBottomBarrier)
        end.linkTo(parent.end)
        width = Dimension.wrapContent
        // The height is fixed and both top and bottom are linked, so the element is centred in the
        // gap instead of filling it.
        height = Dimension.value(PDSGlobal.space1100)
        bottom.linkTo(productPriceRef.top)
    }
}
