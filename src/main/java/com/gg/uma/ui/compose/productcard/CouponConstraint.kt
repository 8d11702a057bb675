package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import compose.PDSGlobal

internal class CouponConstraint(
    private val isCouponVisible: Boolean,
    private val couponTopLink: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Links are applied only when visible. The top anchor comes from the caller, so the coupon
        // follows whichever item is above it.
        if (isCouponVisible) {
            constrain.visibility = Visibility.Visible
            constrain.top.linkTo(couponTopLink, margin = PDSGlobal.space100)
            constrain.start.linkTo(startGuideline)
            constrain.end.linkTo(endGuideline)
            constrain.width = Dimension.fillToConstraints
        } else {
            constrain.visibility = Visibility.Gone
        }
    }
}
