/*
 * Constraint block that makes an element a fixed square with each side of PDSGlobal.sizeWidth1750,
 * placed 26 dp below the parent's top.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import compose.PDSGlobal
import kotlin.jvm.internal.Lambda

// Image placement
internal class ProductCardVerticalLambda18(
    private val imageStartGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val imageEndGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(parent.top, 26.dp)
        // Both sides are linked to the image guidelines and the width is fixed, so the element is
        // centred between them rather than stretched.
        start.linkTo(imageStartGuideline)
        end.linkTo(imageEndGuideline)
        width = Dimension.value(PDSGlobal.sizeWidth1750)
        height = Dimension.value(PDSGlobal.sizeWidth1750)
    }
}
