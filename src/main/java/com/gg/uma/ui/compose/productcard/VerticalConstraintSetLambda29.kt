/*
 * Constrains a vertical product card element that is placed beneath the aisle block when that
 * block is shown. Its top hangs under the first enabled reference in a fixed preference order, and
 * its horizontal span is bounded by the start and end guidelines passed in.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import compose.PDSGlobal

internal class VerticalConstraintSetLambda29(
    private val isToShowAisleInfo: Boolean, private val aisleRef: ConstrainedLayoutReference, private val isToDisplaySimilarProducts: Boolean, private val similarItemRef: ConstrainedLayoutReference, private val isMkpSellerLabelVisible: Boolean, private val mkpSellerRef: ConstrainedLayoutReference, private val isCouponVisible: Boolean, private val couponViewRef: ConstrainedLayoutReference, private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean, private val sizePrepTimeMtoTagWrapperRef: ConstrainedLayoutReference, private val isToDisplayPrepTime: Boolean, private val prepTimeSingleLineLabelRef: ConstrainedLayoutReference, private val productNameRef: ConstrainedLayoutReference, private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor, private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor) : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope): Unit {
    val top = scope.top
    // Anchor below the first visible element, falling back to the product name
    val aisleOrNull = if (isToShowAisleInfo) aisleRef else null
    val similarRef = aisleOrNull ?: (if (isToDisplaySimilarProducts) similarItemRef else null)
    val sellerRef = similarRef ?: (if (isMkpSellerLabelVisible) mkpSellerRef else null)
    // The order of preference is aisle, similar products, seller label, coupon, sizePrepTimeMto
    // wrapper, then prep time label. For example, with the aisle hidden and similar products
    // shown, the anchor is similarItemRef.
    val anchorRef = (((sellerRef ?: (if (isCouponVisible) couponViewRef else null)) ?: (if (isToDisplaySizePrepTimeMtoWrapperComponent) sizePrepTimeMtoTagWrapperRef else null)) ?: (if (isToDisplayPrepTime) prepTimeSingleLineLabelRef else null)) ?: productNameRef
    val topMargin = PDSGlobal.space100
    // This block never sets its own visibility; the flags only decide which element it hangs
    // below.
    top.linkTo(anchorRef.bottom, topMargin)
    scope.start.linkTo(startGuideline)
    // No width is set, so the element keeps the default wrap-content width between the two
    // guidelines.
    scope.end.linkTo(endGuideline)
  }
}
