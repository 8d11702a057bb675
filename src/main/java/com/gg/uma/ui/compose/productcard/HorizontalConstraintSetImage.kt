package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import compose.PDSGlobal

/**
 * A class responsible for defining horizontal constraints for an image view in a ConstraintLayout.
 *
 * @property topGuideline A horizontal anchor for the top guideline.
 * @property aisleRef A reference to the aisle view.
 * @property imgEndGuideLine A vertical anchor for the image end guideline.
 */
internal class HorizontalConstraintSetImage(
    private val topGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val aisleRef: ConstrainedLayoutReference,
    private val imgEndGuideLine: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    /**
     * Defines the constraints for the image view.
     *
     * @param constrain The ConstrainScope in which constraints are applied.
     */
    override fun invoke(constrain: ConstrainScope) {
        // checkISMProductCardType() is read four times here, and all four reads must agree. For
        // the ISM card the image is centered in the whole parent with space100 above and below.
        // Otherwise it sits between topGuideline and the aisle's top, with space200 below.
        constrain.apply {
            // Constrain the top of the image view based on the product card type
            top.linkTo(
                if (ProductCardItemWrapper.checkISMProductCardType()) parent.top else topGuideline,
                if (ProductCardItemWrapper.checkISMProductCardType()) PDSGlobal.space100 else 0.dp
            )

            // Constrain the bottom of the image view based on the product card type
            bottom.linkTo(
                if (ProductCardItemWrapper.checkISMProductCardType()) parent.bottom else aisleRef.top,
                if (ProductCardItemWrapper.checkISMProductCardType()) PDSGlobal.space100 else PDSGlobal.space200
            )

            // Constrain the start of the image view to the start of the parent container
            start.linkTo(parent.start)

            // Constrain the end of the image view to the end guideline
            end.linkTo(imgEndGuideLine, margin = PDSGlobal.space100)

            // Set a fixed width and height
            width = Dimension.value(PDSGlobal.sizeWidth1750)
            // Size is fixed, so the vertical links only position the image and never stretch it.
            height = Dimension.value(PDSGlobal.sizeHeight1750)
        }
    }
}
