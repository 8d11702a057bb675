/*
 * Positions the aisle info row in the horizontal product card, above the top-or-bottom divider and
 * below the highest-priority element the caller's flags mark as shown. For each candidate element
 * the caller passes a flag and its layout reference, and invoke takes the first match in a fixed
 * order. A true result from ProductCardItemWrapper.checkISMProductCardType forces the row visible,
 * and it also aligns the row's start with the product name when the mkp seller label is hidden.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal
import kotlin.jvm.internal.Lambda

// Aisle info: placed below the lowest visible element above it and above the divider
internal class HorizontalConstraintSetLambda10(
    private val isToShowAisleInfo: Boolean,
    private val isToDisplaySimilarProducts: Boolean,
    private val similarItemRef: ConstrainedLayoutReference,
    private val isToDisplayOutOfStockLabelVisible: Boolean,
    private val outOfStockLabelRef: ConstrainedLayoutReference,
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
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // The row shows whenever checkISMProductCardType returns true, even if isToShowAisleInfo
        // is false.
        constrain.visibility = if (ProductCardItemWrapper.checkISMProductCardType() || isToShowAisleInfo) Visibility.Visible else Visibility.Gone
        // The first true branch wins. For example, with isToDisplaySimilarProducts and
        // isToDisplayOutOfStockLabelVisible both true, the top goes to similarItemRef.bottom. If
        // none of the first four conditions hold, the top goes to ebtEligibleRef.
        val topEndLink = when {
            isToDisplaySimilarProducts -> similarItemRef.bottom
            isToDisplayOutOfStockLabelVisible -> outOfStockLabelRef.bottom
            isMkpSellerLabelVisible -> mkpSellerInfoRef.bottom
            // Within this branch, coupon and rating come before the size/prep-time wrapper. The
            // snap and prep-time labels count only when isSizeTagAndSnapPrepTagFFisEnabled is
            // true, and productNameRef is the final fallback.
            isToDisplaySizePrepTimeMtoWrapperComponent || isSnapAndPrepTagEnabled -> {
                when {
                    isCouponVisible -> couponViewRef.bottom
                    isReviewRatingVisible -> productRatingRef.bottom
                    isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoTagWrapperRef.bottom
                    isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineLabelRef.bottom
                    isSizeTagAndSnapPrepTagFFisEnabled && isToDisplayPrepTime -> prepTimeSingleLineLabelRef.bottom
                    isProductVariantVisible -> baseVariantRef.bottom
                    else -> productNameRef.bottom
                }
            }

            else -> ebtEligibleRef.bottom
        }
        // goneMargin equals margin, so the gap stays space100 even when the chosen anchor element
        // is Gone.
        constrain.top.linkTo(topEndLink, margin = PDSGlobal.space100, goneMargin = PDSGlobal.space100)
        constrain.bottom.linkTo(topOrBottomDividerRef.top, margin = PDSGlobal.space100)
        // Without this start link the row has only an end constraint, so it sits against the
        // parent end.
        if (ProductCardItemWrapper.checkISMProductCardType() && !isMkpSellerLabelVisible) {
            constrain.start.linkTo(productNameRef.start)
        }
        constrain.end.linkTo(constrain.parent.end)
        constrain.height = Dimension.value(PDSGlobal.space1100)
    }
}
