/*
 * Places a coupon element under the lowest visible block among the wrapper, the prep-time label
 * and the product name, and hides it when isCouponVisible is false. Three flags choose the anchor
 * in a fixed order. ProductCardVerticalConstraintSet27 uses the same chain below its own seller
 * and coupon checks.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

internal class ProductCardVerticalConstraintSet26(
    private val isCouponVisible: Boolean,
    private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
    private val sizePrepTimeMtoTagWrapperRef: ConstrainedLayoutReference,
    private val isToDisplayPrepTime: Boolean,
    private val prepTimeSingleLineLabelRef: ConstrainedLayoutReference,
    private val productNameRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // When the coupon is hidden only visibility is set and no links are added.
        if (isCouponVisible) {
            constrain.visibility = Visibility.Visible
            // The anchor order is wrapper, then prep label, then name, with a space100 margin for
            // each. For example, with the wrapper flag false and isToDisplayPrepTime true, the top
            // goes to prepTimeSingleLineLabelRef.bottom. With both flags true the wrapper wins,
            // and with both false the top goes to productNameRef.bottom.
            constrain.top.linkTo(
                if (isToDisplaySizePrepTimeMtoWrapperComponent) sizePrepTimeMtoTagWrapperRef.bottom
                else if (isToDisplayPrepTime) prepTimeSingleLineLabelRef.bottom
                else productNameRef.bottom,
                margin = PDSGlobal.space100
            )
            constrain.start.linkTo(startGuideline)
            constrain.end.linkTo(endGuideline)
            // The width spans from startGuideline to endGuideline.
            constrain.width = Dimension.fillToConstraints
        } else constrain.visibility = Visibility.Gone
    }
}
