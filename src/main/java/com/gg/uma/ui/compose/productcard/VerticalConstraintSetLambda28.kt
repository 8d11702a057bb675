/*
 * Constrains the aisle information element of a vertical product card. It is shown or removed by
 * the aisle flag, its top sits under the nearest enabled element above it, and it starts at the
 * parent's start edge and stretches across its constraints.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

internal class VerticalConstraintSetLambda28(
    private val isToShowAisleInfo: Boolean, private val isToDisplaySimilarProducts: Boolean, private val similarItemRef: ConstrainedLayoutReference, private val isMkpSellerLabelVisible: Boolean, private val mkpSellerRef: ConstrainedLayoutReference, private val isCouponVisible: Boolean, private val couponViewRef: ConstrainedLayoutReference, private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean, private val sizePrepTimeMtoTagWrapperRef: ConstrainedLayoutReference, private val isToDisplayPrepTime: Boolean, private val prepTimeSingleLineLabelRef: ConstrainedLayoutReference, private val productNameRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope): Unit {
    scope.visibility = if (isToShowAisleInfo) Visibility.Visible else Visibility.Gone
    val top = scope.top
    // Anchor below the first visible element, falling back to the product name
    val similarRef = if (isToDisplaySimilarProducts) similarItemRef else null
    val upperRef = similarRef ?: (if (isMkpSellerLabelVisible) mkpSellerRef else null)
    // The first enabled reference wins, in the order similar products, seller label, coupon,
    // sizePrepTimeMto wrapper, then prep time label. For example, with only the coupon and prep
    // time flags set, the anchor is couponViewRef.
    val anchorRef = (((upperRef ?: (if (isCouponVisible) couponViewRef else null)) ?: (if (isToDisplaySizePrepTimeMtoWrapperComponent) sizePrepTimeMtoTagWrapperRef else null)) ?: (if (isToDisplayPrepTime) prepTimeSingleLineLabelRef else null)) ?: productNameRef
    val topMargin = PDSGlobal.space100
    val goneMargin = PDSGlobal.space0
    // If the anchor itself is laid out as Gone, the gone margin of space0 is used in place of
    // space100.
    top.linkTo(anchorRef.bottom, topMargin, goneMargin)
    scope.start.linkTo(scope.parent.start)
    scope.width = Dimension.fillToConstraints
  }
}
