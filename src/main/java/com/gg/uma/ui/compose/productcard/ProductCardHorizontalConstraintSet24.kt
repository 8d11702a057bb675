/*
 * Places the out of stock label below one anchor element and aligns its start with the product
 * name, showing it only when its flag is set. The top anchor is chosen from raw visibility flags
 * in a when block, with ebtEligibleRef taking precedence whenever neither the size/prep time
 * wrapper nor the snap and prep tag is enabled. Every branch uses similarItemMarginTop both as the
 * margin and as the gone margin, so the gap stays the same if the anchor is Gone.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

/**
     * Constraints for the out of stock label, aligned with the start of the product name.
     */
    internal class ProductCardHorizontalConstraintSet24(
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
        private val productNameRef: ConstrainedLayoutReference
    ) : (ConstrainScope) -> Unit {
        override fun invoke(constrainScope: ConstrainScope) {
            with(constrainScope) {
                this.visibility = if (isToDisplayOutOfStockLabelVisible) Visibility.Visible else Visibility.Gone
                when {
                    // This first branch beats the coupon and rating: with wrapper and
                    // snap-and-prep tag both off, the label sits under ebtEligibleRef even when a
                    // coupon is shown.
                    !isToDisplaySizePrepTimeMtoWrapperComponent && isSnapAndPrepTagEnabled.not() ->
                        top.linkTo(
                            ebtEligibleRef.bottom,
                            margin = similarItemMarginTop,
                            goneMargin = similarItemMarginTop
                        )

                    // From here on, at least one of the wrapper flag and isSnapAndPrepTagEnabled
                    // is true, so the remaining anchors apply only in that case.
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

                    // Reached only with coupon and rating hidden, so the wrapper wins over the
                    // snap and prep time labels.
                    isToDisplaySizePrepTimeMtoWrapperComponent ->
                        top.linkTo(
                            sizePrepTimeMtoTagWrapperRef.bottom,
                            margin = similarItemMarginTop,
                            goneMargin = similarItemMarginTop
                        )

                    // Reaching this branch means the wrapper flag is false, so
                    // isSnapAndPrepTagEnabled is true. The feature flag must also be set, and snap
                    // is checked before prep time.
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

                    // With no coupon, rating, wrapper, enabled snap or prep time label, and no
                    // variant, the else branch falls back to mkpSellerInfoRef. For example wrapper
                    // off, tag on, feature flag off and variant hidden ends there.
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
                start.linkTo(productNameRef.start)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            }
        }
    }
