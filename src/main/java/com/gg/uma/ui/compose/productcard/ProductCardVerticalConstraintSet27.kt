/*
 * Positions a similar-products element below the lowest visible block in the card, or hides it. It
 * checks the seller label, coupon, wrapper, prep label and name in turn and anchors to the first
 * one whose flag is true. This is the same chain as ProductCardVerticalConstraintSet26 with two
 * extra checks at the front. The anchor follows the flags alone, so they need to agree with the
 * visibility the other sets give those elements.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

/**
 * Each candidate anchor comes as a flag paired with its reference, and the end of the list is a
 * reference with no flag. Only the start guideline is passed in.
 */
internal class ProductCardVerticalConstraintSet27(
    private val isToDisplaySimilarProducts: Boolean,
    private val isMkpSellerLabelVisible: Boolean,
    private val mkpSellerRef: ConstrainedLayoutReference,
    private val isCouponVisible: Boolean,
    private val couponViewRef: ConstrainedLayoutReference,
    private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
    private val sizePrepTimeMtoTagWrapperRef: ConstrainedLayoutReference,
    private val isToDisplayPrepTime: Boolean,
    private val prepTimeSingleLineLabelRef: ConstrainedLayoutReference,
    private val productNameRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // When isToDisplaySimilarProducts is false, only visibility is set, as in
        // ProductCardVerticalConstraintSet25 and ProductCardVerticalConstraintSet26.
        if (isToDisplaySimilarProducts) {
            constrain.visibility = Visibility.Visible
            // Anchor priority is seller label, then the coupon, then the wrapper, then the prep
            // label, then the name. With every flag false it sits space100 below the name. The
            // seller label outranks all the others when visible.
            constrain.top.linkTo(
                if (isMkpSellerLabelVisible) mkpSellerRef.bottom
                else if (isCouponVisible) couponViewRef.bottom
                else if (isToDisplaySizePrepTimeMtoWrapperComponent) sizePrepTimeMtoTagWrapperRef.bottom
                else if (isToDisplayPrepTime) prepTimeSingleLineLabelRef.bottom
                else productNameRef.bottom,
                margin = PDSGlobal.space100
            )
            // The element is tied on its start edge alone, because no end anchor is passed to this
            // set.
            constrain.start.linkTo(startGuideline)
            // fillToConstraints sizes the width from the horizontal links set on this element.
            constrain.width = Dimension.fillToConstraints
        } else constrain.visibility = Visibility.Gone
    }
}
