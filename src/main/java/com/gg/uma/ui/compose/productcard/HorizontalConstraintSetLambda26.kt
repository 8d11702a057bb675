/*
 * Supplies the constraint block for the similar-products element of a horizontal product card. It
 * shows or hides the element, chooses the element it sits under from a fixed priority of
 * visibility flags, and places it right of the vertical divider at its natural size. All inputs
 * are fixed at construction, so any change to a flag or reference needs a new instance.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

/**
 * Each Boolean selects either the element's own visibility or one branch of the top-anchor
 * priority. Each reference names a sibling in the same ConstraintLayout that this element may
 * attach to.
 */
internal class HorizontalConstraintSetLambda26(
    private val isToDisplaySimilarProducts: Boolean,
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
    private val verticalDividerViewRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.visibility = if (isToDisplaySimilarProducts) Visibility.Visible else Visibility.Gone

        // Place below the lowest visible element above this one
        val topAnchor = when {
            // The first matching branch wins. When the wrapper and snap-and-prep flags are both
            // false, the EBT row is the anchor even if a coupon or rating is visible. The later
            // branches are reached only when at least one of those two flags is true. Example:
            // wrapper false, snap-and-prep true, coupon false and rating true give
            // productRatingRef.bottom.
            !isToDisplaySizePrepTimeMtoWrapperComponent && !isSnapAndPrepTagEnabled -> ebtEligibleRef.bottom
            isCouponVisible -> couponViewRef.bottom
            isReviewRatingVisible -> productRatingRef.bottom
            isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoTagWrapperRef.bottom
            isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineLabelRef.bottom
            isSizeTagAndSnapPrepTagFFisEnabled && isToDisplayPrepTime -> prepTimeSingleLineLabelRef.bottom
            isProductVariantVisible -> baseVariantRef.bottom
            else -> mkpSellerInfoRef.bottom
        }
        // The same value serves as both margin and gone margin, so the gap stays the same when the
        // anchor is Gone.
        constrainAs.top.linkTo(topAnchor, similarItemMarginTop, similarItemMarginTop)
        constrainAs.start.linkTo(verticalDividerViewRef.end)
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
