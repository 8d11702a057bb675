/*
 * Builds the ConstraintLayout constraints for one element of the horizontal product card, as a
 * lambda applied to a ConstrainScope. Visibility comes from three flags. The top anchor is chosen
 * from the coupon and rating flags in a fixed priority, and the start edge follows the product
 * name.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

/**
     * Constraints for an element shown only for snap items when neither the size/prep time wrapper
     * nor the snap and prep tag is enabled, placed below the coupon, the rating or the product name.
     */
    internal class ProductCardHorizontalConstraintSet21(
        private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
        private val isSnapAndPrepTagEnabled: Boolean,
        private val isToDisplaySnap: Boolean,
        private val isCouponVisible: Boolean,
        private val couponViewRef: ConstrainedLayoutReference,
        private val isReviewRatingVisible: Boolean,
        private val productRatingRef: ConstrainedLayoutReference,
        private val productNameRef: ConstrainedLayoutReference,
    ) : (ConstrainScope) -> Unit {
        override fun invoke(constrainScope: ConstrainScope) {
            with(constrainScope) {
                // Visible in just one combination: wrapper flag false, snap-and-prep tag flag
                // false and snap flag true. For example false, false, true gives Visible, while a
                // true in either of the first two gives Gone whatever the snap flag is.
                this.visibility =
                    if (isToDisplaySizePrepTimeMtoWrapperComponent)
                        Visibility.Gone
                    else if (isSnapAndPrepTagEnabled)
                        Visibility.Gone
                    else {
                        if (isToDisplaySnap) Visibility.Visible else Visibility.Gone
                    }

                // The coupon wins over the rating, and the product name is the fallback, so with
                // both coupon and rating visible the top still goes under the coupon, with the
                // same space200 gap in every branch.
                if (isCouponVisible) {
                    top.linkTo(couponViewRef.bottom, margin = PDSGlobal.space200)
                } else if (isReviewRatingVisible) {
                    top.linkTo(productRatingRef.bottom, margin = PDSGlobal.space200)
                } else {
                    top.linkTo(productNameRef.bottom, margin = PDSGlobal.space200)
                }
                start.linkTo(productNameRef.start)
                width = Dimension.wrapContent
            }
        }
    }
