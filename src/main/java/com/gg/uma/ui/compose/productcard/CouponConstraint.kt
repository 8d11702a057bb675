/*
 * Positions the coupon element under the product rating and stretches it from a chosen start
 * anchor to the parent's end, hiding it when no coupon is visible. All links are set in both
 * cases, so only visibility changes with the coupon flag.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class CouponConstraint(
    private val isCouponVisible: Boolean,
    private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
    private val sizePrepTimeMtoTagWrapperRef: ConstrainedLayoutReference,
    private val isSizeTagAndSnapPrepTagFFisEnabled: Boolean,
    private val isToDisplaySnap: Boolean,
    private val snapSingleLineLabelRef: ConstrainedLayoutReference,
    private val isToDisplayPrepTime: Boolean,
    private val prepTimeSingleLineLabelRef: ConstrainedLayoutReference,
    private val productNameRef: ConstrainedLayoutReference,
    private val productRatingRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Gone removes the coupon from the layout, but the anchors below are still assigned.
            visibility =
                when (isCouponVisible) {
                    true ->
                        Visibility.Visible

                    else ->
                        Visibility.Gone
                }
            // Align with the size/prep-time wrapper if shown, else the snap or prep-time label, else the product name.
            val startAnchor =
                when (isToDisplaySizePrepTimeMtoWrapperComponent) {
                    true ->
                        sizePrepTimeMtoTagWrapperRef.start

                    else -> {
                        // Both label branches also need the feature flag. With the flag off, the
                        // snap and prep-time display flags are ignored and the start falls back to
                        // the product name.
                        when {
                            // The first matching branch wins: wrapper off, flag on, and both snap
                            // and prep time true gives the snap label's start.
                            isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap ->
                                snapSingleLineLabelRef.start

                            isSizeTagAndSnapPrepTagFFisEnabled && isToDisplayPrepTime ->
                                prepTimeSingleLineLabelRef.start

                            else ->
                                productNameRef.start
                        }
                    }
                }
            // The coupon always sits directly under the rating with no margin, whatever start
            // anchor was picked.
            top.linkTo(
                anchor =
                    productRatingRef.bottom,
            )
            start.linkTo(
                anchor =
                    startAnchor,
            )
            end.linkTo(
                anchor =
                    parent.end,
            )
            // fillToConstraints makes the width span from the chosen start anchor to the parent
            // end, so the coupon is wider when it aligns further left.
            width = Dimension.fillToConstraints
        }
    }
}
