/*
 * Positions the marketplace seller label under whichever element sits lowest above it in the card,
 * and shows it only when the seller label flag is set. Four derived flags describe which single
 * tag row is present when no variant, rating or coupon sits above. A when block then picks the
 * first matching anchor in a fixed priority. The label spans from the product name start to the
 * parent end, inset by space300, and its height wraps the content.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

/**
     * Constraints for the marketplace seller label, placed below the lowest visible element above it.
     */
    internal class ProductCardHorizontalConstraintSet23(
        private val isMkpSellerLabelVisible: Boolean,
        private val isCouponVisible: Boolean,
        private val isReviewRatingVisible: Boolean,
        private val isSizeTagAndSnapPrepTagFFisEnabled: Boolean,
        private val isToDisplaySnap: Boolean,
        private val isProductVariantVisible: Boolean,
        private val isToDisplayPrepTime: Boolean,
        private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
        private val couponViewRef: ConstrainedLayoutReference,
        private val productRatingRef: ConstrainedLayoutReference,
        private val sizePrepTimeMtoTagWrapperRef: ConstrainedLayoutReference,
        private val snapSingleLineLabelRef: ConstrainedLayoutReference,
        private val prepTimeSingleLineLabelRef: ConstrainedLayoutReference,
        private val baseVariantRef: ConstrainedLayoutReference,
        private val productNameRef: ConstrainedLayoutReference,
    ) : (ConstrainScope) -> Unit {
        override fun invoke(constrainScope: ConstrainScope) {
            with(constrainScope) {
                this.visibility = if (isMkpSellerLabelVisible) Visibility.Visible else Visibility.Gone
                // The snap and prep time cases need the size tag/snap prep feature flag and apply
                // only when variant, rating and coupon are all hidden. Prep time also needs snap
                // off, so snap wins when both are set.
                val isSnapOnlyVisible = isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap &&
                    !isProductVariantVisible && !isReviewRatingVisible && !isCouponVisible
                val isPrepTimeOnlyVisible = isSizeTagAndSnapPrepTagFFisEnabled && !isToDisplaySnap &&
                    isToDisplayPrepTime && !isProductVariantVisible && !isReviewRatingVisible && !isCouponVisible
                // The wrapper-only case ignores the feature flag and depends only on the wrapper
                // flag, with variant, rating and coupon hidden.
                val isSizePrepTimeMtoWrapperOnlyVisible = isToDisplaySizePrepTimeMtoWrapperComponent &&
                    !isProductVariantVisible && !isReviewRatingVisible && !isCouponVisible
                // Expanded, this is true when the variant is visible, rating and coupon are
                // hidden, and it is not the case that the wrapper-only flag is false, the feature
                // flag is off and snap is on. For example variant on, feature flag off, snap on
                // and no wrapper gives false, so the label falls through to the product name.
                val isBaseVariantOnlyVisible = !(!isProductVariantVisible || isReviewRatingVisible ||
                    isCouponVisible || (!isSizePrepTimeMtoWrapperOnlyVisible &&
                    !isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap))
                // Branches are tried top to bottom, so coupon beats rating, which beats the
                // wrapper, snap, prep time and variant anchors in that order.
                when {
                    isCouponVisible -> {
                        top.linkTo(couponViewRef.bottom, margin = PDSGlobal.space200)
                    }

                    isReviewRatingVisible -> {
                        top.linkTo(productRatingRef.bottom, margin = PDSGlobal.space200)
                    }

                    isSizePrepTimeMtoWrapperOnlyVisible -> {
                        top.linkTo(sizePrepTimeMtoTagWrapperRef.bottom, margin = PDSGlobal.space200)
                    }

                    isSnapOnlyVisible -> {
                        top.linkTo(snapSingleLineLabelRef.bottom, margin = PDSGlobal.space200)
                    }

                    isPrepTimeOnlyVisible -> {
                        top.linkTo(prepTimeSingleLineLabelRef.bottom, margin = PDSGlobal.space200)
                    }

                    isBaseVariantOnlyVisible -> {
                        top.linkTo(baseVariantRef.bottom, margin = PDSGlobal.space200)
                    }

                    else -> {
                        top.linkTo(productNameRef.bottom, margin = PDSGlobal.space200)
                    }
                }
                start.linkTo(productNameRef.start)
                end.linkTo(parent.end, margin = PDSGlobal.space300)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        }
    }
