/*
 * Builds the constraint block for an element that is shown only when isMkpSellerLabelVisible is
 * true, sits below whichever earlier row is shown, and spans the width between two vertical
 * guidelines. All flags and references are captured once at construction. For example, with the
 * coupon hidden and both the wrapper and prep-time flags true, the top links to the wrapper's
 * bottom.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import kotlin.jvm.internal.Lambda

internal class ProductCardVerticalLambda12(
    private val isMkpSellerLabelVisible: Boolean,
    private val isCouponVisible: Boolean,
    private val couponViewRef: ConstrainedLayoutReference,
    private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
    private val sizePrepTimeMtoTagWrapperRef: ConstrainedLayoutReference,
    private val isToDisplayPrepTime: Boolean,
    private val prepTimeSingleLineLabelRef: ConstrainedLayoutReference,
    private val productNameRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        // Gone rather than Invisible, so the element takes no space when hidden.
        visibility = if (isMkpSellerLabelVisible) Visibility.Visible else Visibility.Gone
        // Placed below the first shown of coupon, size/prep-time wrapper, prep time, or else the name
        top.linkTo(
            if (isCouponVisible) couponViewRef.bottom
            else if (isToDisplaySizePrepTimeMtoWrapperComponent) sizePrepTimeMtoTagWrapperRef.bottom
            else if (isToDisplayPrepTime) prepTimeSingleLineLabelRef.bottom else productNameRef.bottom
        )
        start.linkTo(startGuideline)
        end.linkTo(endGuideline)
        // fillToConstraints sets the width to the gap between startGuideline and endGuideline, not
        // the content width.
        width = Dimension.fillToConstraints
    }
}
