/*
 * Positions a fixed-size box 26 dp below the parent's top, horizontally between two image
 * guidelines, using the width and height tokens from PDSGlobal.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import compose.PDSGlobal

internal class CarouselConstraintLambda20(
    private val imageStartGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val imageEndGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            top.linkTo(parent.top, margin = 26.dp)
            start.linkTo(imageStartGuideline)
            end.linkTo(imageEndGuideline)
            // Because both start and end are linked and the width is fixed rather than
            // fillToConstraints, the box is centred between imageStartGuideline and
            // imageEndGuideline instead of stretched to fill the gap.
            width = Dimension.value(PDSGlobal.sizeWidth1750)
            height = Dimension.value(PDSGlobal.sizeHeight1750)
        }
    }
}
