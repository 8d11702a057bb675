/*
 * Places an element to the right of the out of stock label, shown under the same flag as that
 * label. Its top anchor is picked by the same when chain as set 24, from the same kind of flags
 * and references, so when a caller passes both classes identical values the two elements share one
 * top edge. Only the horizontal link differs: the start edge follows the out of stock label's end
 * instead of the product name, so the element appears beside the label.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

/**
     * Constraints for an element shown together with the out of stock label, placed after its end.
     */
    internal class ProductCardHorizontalConstraintSet25(
        private val isToDisplayOutOfStockLabelVisible: Boolean,
        private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
        private val isSnapAndPrepTagEnabled: Boolean,
        private val ebtEligibleRef: ConstrainedLayoutReference,
        private val isCouponVisible: Boolean,
        private val couponViewRef: ConstrainedLayoutReference,
        private val isReviewRatingVisible: Boolean,
        private val productRatingRef: ConstrainedLayoutReference,
        private val sizePrepTimeMtoTagWrapperRef: ConstrainedLayoutReference,
        private val isSizeTagAndSnapPrepTagFFisEnabled: Boolean,
        private val isToDisplaySnap: Boolean,
        private val snapSingleLineLabelRef: ConstrainedLayoutReference,
        private val isToDisplayPrepTime: Boolean,
        private val prepTimeSingleLineLabelRef: ConstrainedLayoutReference,
        private val isProductVariantVisible: Boolean,
        private val baseVariantRef: ConstrainedLayoutReference,
        private val mkpSellerInfoRef: ConstrainedLayoutReference,
        private val similarItemMarginTop: Dp,
        private val outOfStockLabelRef: ConstrainedLayoutReference,
    ) : (ConstrainScope) -> Unit {
        override fun invoke(constrainScope: ConstrainScope) {
            with(constrainScope) {
                // Uses isToDisplayOutOfStockLabelVisible rather than a flag of its own, so the
                // element and the label are shown and hidden together.
                this.visibility = if (isToDisplayOutOfStockLabelVisible) Visibility.Visible else Visibility.Gone
                when {
                    // When both the wrapper and the snap-and-prep tag are off, this branch wins
                    // over every other one and ebtEligibleRef becomes the anchor, even with a
                    // coupon or rating on screen.
                    !isToDisplaySizePrepTimeMtoWrapperComponent && isSnapAndPrepTagEnabled.not() ->
                        top.linkTo(
                            ebtEligibleRef.bottom,
                            margin = similarItemMarginTop,
                            goneMargin = similarItemMarginTop
                        )

                    // The remaining branches run only when the wrapper or the snap-and-prep tag is
                    // on, and coupon beats rating, which beats the wrapper.
                    isCouponVisible ->
                        top.linkTo(
                            couponViewRef.bottom,
                            margin = similarItemMarginTop,
                            goneMargin = similarItemMarginTop
                        )

                    isReviewRatingVisible ->
                        top.linkTo(
                            productRatingRef.bottom,
                            margin = similarItemMarginTop,
                            goneMargin = similarItemMarginTop
                        )

                    isToDisplaySizePrepTimeMtoWrapperComponent ->
                        top.linkTo(
                            sizePrepTimeMtoTagWrapperRef.bottom,
                            margin = similarItemMarginTop,
                            goneMargin = similarItemMarginTop
                        )

                    // Since the wrapper branch came first, this branch and the prep time branch
                    // are only reached with the wrapper off, which means isSnapAndPrepTagEnabled
                    // is true. Snap is preferred when both snap and prep time are set.
                    isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> {
                        top.linkTo(
                            snapSingleLineLabelRef.bottom,
                            margin = similarItemMarginTop,
                            goneMargin = similarItemMarginTop
                        )
                    }

                    isSizeTagAndSnapPrepTagFFisEnabled && isToDisplayPrepTime -> {
                        top.linkTo(
                            prepTimeSingleLineLabelRef.bottom,
                            margin = similarItemMarginTop,
                            goneMargin = similarItemMarginTop
                        )
                    }

                    // For example wrapper off, tag on, no coupon or rating, feature flag off and
                    // variant visible lands here. With the variant hidden too, the else branch
                    // anchors under mkpSellerInfoRef.
                    isProductVariantVisible -> {
                        top.linkTo(
                            baseVariantRef.bottom,
                            margin = similarItemMarginTop,
                            goneMargin = similarItemMarginTop
                        )
                    }

                    else ->
                        top.linkTo(
                            mkpSellerInfoRef.bottom,
                            margin = similarItemMarginTop,
                            goneMargin = similarItemMarginTop
                        )
                }
                // Linked to the label's end with no margin, so the element sits directly against
                // it, and both width and height wrap the content.
                start.linkTo(outOfStockLabelRef.end)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            }
        }
    }
