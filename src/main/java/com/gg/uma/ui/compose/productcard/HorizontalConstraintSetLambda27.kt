/*
 * Supplies the constraint block for a full-width row of a horizontal product card, shown only when
 * isToShowAddToCard is true. It chooses the element to sit under using the same visibility
 * priority as the similar-products element, but tries similar products and the seller label first.
 * It fits the row between that anchor and the divider below. The row starts after add-to-list when
 * that is visible, otherwise at the product name's start, and stretches to the parent's end.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import compose.PDSGlobal

internal class HorizontalConstraintSetLambda27(
    private val isToShowAddToCard: Boolean,
    private val isToDisplaySimilarProducts: Boolean,
    private val similarItemRef: ConstrainedLayoutReference,
    private val isMkpSellerLabelVisible: Boolean,
    private val mkpSellerInfoRef: ConstrainedLayoutReference,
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
    private val productNameRef: ConstrainedLayoutReference,
    private val topOrBottomDividerRef: ConstrainedLayoutReference,
    private val iAddToListVisible: Boolean,
    private val addToListRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.visibility = if (isToShowAddToCard) Visibility.Visible else Visibility.Gone
        // Place below the lowest visible element above this one
        val topAnchor = when {
            // When the similar-products element is visible, it is always the anchor. When no flag
            // matches, the row falls back to the product name. Example: similar false and seller
            // true give mkpSellerInfoRef.bottom, whatever the coupon or rating flags say.
            isToDisplaySimilarProducts -> similarItemRef.bottom
            isMkpSellerLabelVisible -> mkpSellerInfoRef.bottom
            !isToDisplaySizePrepTimeMtoWrapperComponent && !isSnapAndPrepTagEnabled -> ebtEligibleRef.bottom
            isCouponVisible -> couponViewRef.bottom
            isReviewRatingVisible -> productRatingRef.bottom
            isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoTagWrapperRef.bottom
            isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineLabelRef.bottom
            isSizeTagAndSnapPrepTagFFisEnabled && isToDisplayPrepTime -> prepTimeSingleLineLabelRef.bottom
            isProductVariantVisible -> baseVariantRef.bottom
            else -> productNameRef.bottom
        }
        constrainAs.top.linkTo(topAnchor, PDSGlobal.space300, PDSGlobal.space300)
        // Linking both top and bottom keeps the row between the chosen anchor and the divider,
        // with a space300 gap on each side.
        constrainAs.bottom.linkTo(topOrBottomDividerRef.top, margin = PDSGlobal.space300)
        when {
            // When add-to-list is visible, starting after it keeps the two side by side. Otherwise
            // the row lines up with the product name's start edge.
            iAddToListVisible -> constrainAs.start.linkTo(addToListRef.end, margin = PDSGlobal.space300)
            else -> constrainAs.start.linkTo(productNameRef.start)
        }
        constrainAs.end.linkTo(constrainAs.parent.end, margin = PDSGlobal.space300)
        // fillToConstraints sizes the width to span from the chosen start anchor to the parent
        // end, minus the margins, instead of using the content width.
        constrainAs.width = Dimension.fillToConstraints
    }
}
