package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

/**
 * A class responsible for defining horizontal constraints for a view placed above the top or bottom divider
 * in a ConstraintLayout. Its top can be connected to various views based on specific conditions.
 *
 * @property isToShowAisleInfo A boolean indicating whether aisle information is shown.
 * @property isToDisplaySimilarProducts A boolean indicating whether similar products should be displayed.
 * @property similarItemRef A reference to a similar item view.
 * @property isToDisplayOutOfStockLabelVisible A boolean indicating whether an out-of-stock label is visible.
 * @property outOfStockLabelRef A reference to the out-of-stock label view.
 * @property isMkpSellerLabelVisible A boolean indicating whether the MKP seller label is visible.
 * @property mkpSellerInfoRef A reference to the MKP seller info view.
 * @property isToDisplaySizePrepTimeMtoWrapperComponent A boolean indicating whether size preparation time MTO wrapper should be displayed.
 * @property isSnapAndPrepTagEnabled A boolean indicating whether snap and preparation tags are enabled.
 * @property ebtEligibleRef A reference to the EBT eligibility view.
 * @property isCouponVisible A boolean indicating whether the coupon view is visible.
 * @property couponViewRef A reference to the coupon view.
 * @property isReviewRatingVisible A boolean indicating whether a product rating view is visible.
 * @property productRatingRef A reference to the product rating view.
 * @property sizePrepTimeMtoTagWrapperRef A reference to the size preparation time MTO tag wrapper view.
 * @property isSizeTagAndSnapPrepTagFFisEnabled A boolean indicating whether size tag and snap prep tag feature flags are enabled.
 * @property isToDisplaySnap A boolean indicating whether the snap should be displayed.
 * @property snapSingleLineLabelRef A reference to the snap single-line label view.
 * @property isToDisplayPrepTime A boolean indicating whether the preparation time should be displayed.
 * @property prepTimeSingleLineLabelRef A reference to the preparation time single-line label view.
 * @property isProductVariantVisible A boolean indicating whether product variants are visible.
 * @property baseVariantRef A reference to the base variant view.
 * @property productNameRef A reference to the product name view.
 * @property topOrBottomDividerRef A reference to the top or bottom divider view.
 */

internal class HorizontalConstraintSetDivider(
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
    private val topOrBottomDividerRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Defines the constraints for the view based on the specified conditions.
     *
     * @param constrain The ConstrainScope in which constraints are applied.
     */
    override fun invoke(constrain: ConstrainScope) {
        // centerVerticallyTo runs last and re-links top and bottom to addToCartRef's edges. The
        // image and divider links above do not stay in effect, so keep it after them or the result
        // changes.
        constrain.apply {
            // Set visibility based on the product card type or whether to show aisle info
            visibility = if (!ProductCardItemWrapper.checkISMProductCardType() && !isToShowAisleInfo) {
                // Hidden only for non-ISM cards without aisle info. ISM cards always show it,
                // whatever isToShowAisleInfo says.
                Visibility.Gone
            } else {
                Visibility.Visible
            }

            // Determine the anchor for the top of the view based on the highest priority condition
            val topRef = when {
                // Branches are checked in order and the first true one wins, so the order is the
                // priority. Reordering changes which view the top hangs from. goneMargin keeps the
                // same space100 gap if the chosen view is Gone.
                isToDisplaySimilarProducts -> similarItemRef.bottom
                isToDisplayOutOfStockLabelVisible -> outOfStockLabelRef.bottom
                isMkpSellerLabelVisible -> mkpSellerInfoRef.bottom
                // The inner chain is reached only when the size/prep/MTO wrapper or the
                // snap-and-prep tag is on. With both off, the top falls through to ebtEligibleRef.
                isToDisplaySizePrepTimeMtoWrapperComponent || isSnapAndPrepTagEnabled -> {
                    when {
                        // A coupon outranks every other view in this chain, including rating and
                        // tags.
                        isCouponVisible -> couponViewRef.bottom
                        isReviewRatingVisible -> productRatingRef.bottom
                        // Even when the wrapper is shown, it ranks below the coupon and the
                        // rating.
                        isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoTagWrapperRef.bottom
                        // The snap label counts only when the feature flag is also on. Otherwise
                        // it is skipped even if isToDisplaySnap is true.
                        isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineLabelRef.bottom
                        // Same flag gate as snap, and snap wins when both are to be shown.
                        isSizeTagAndSnapPrepTagFFisEnabled && isToDisplayPrepTime -> prepTimeSingleLineLabelRef.bottom
                        // The variant, then the product name, are the last resorts. A card with
                        // nothing above still gets a top anchor.
                        isProductVariantVisible -> baseVariantRef.bottom
                        else -> productNameRef.bottom
                    }
                }
                else -> ebtEligibleRef.bottom
            }

            // Link the top of the view with appropriate margins
            top.linkTo(topRef, margin = PDSGlobal.space100, goneMargin = PDSGlobal.space100)

            // Align the start with the product name for the ISM product card type when the MKP seller label is hidden
            if (ProductCardItemWrapper.checkISMProductCardType() && !isMkpSellerLabelVisible) {
                // In every other case start stays unlinked, and only end and the width rule shape
                // it horizontally.
                start.linkTo(productNameRef.start)
            }

            // Link the end of the view to the parent with a margin
            end.linkTo(parent.end, margin = PDSGlobal.space100)

            // Link the bottom of the view to the top or bottom divider
            bottom.linkTo(topOrBottomDividerRef.top, margin = PDSGlobal.space100)

            // Set the width of the view to fill constraints
            width = Dimension.fillToConstraints
        }
    }
}
