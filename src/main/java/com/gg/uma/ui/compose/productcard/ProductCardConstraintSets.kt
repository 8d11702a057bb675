/*
 * Builds the Jetpack Compose ConstraintSets that place each piece of a product card, matching
 * pieces to composables through the shared string layout ids declared below. productCardConstraint
 * turns a ProductCardUiModel into visibility booleans and picks one builder from the card type
 * flags on ProductCardItemWrapper: horizontal, vertical, spotlight video or carousel. Each builder
 * hides the pieces it does not use with Visibility.Gone. It hangs each optional row under the
 * lowest row that should be showing, chosen by ordered when or if chains in which the first true
 * branch wins. productListConstraintSet is a separate layout built around a lazy carousel row.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModel
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import kotlin.math.roundToInt

/**
 * Every set here looks elements up by these strings, so a composable only follows a constraint
 * when it carries the same string as its layout id.
 */
const val ADD_TO_CART_LAYOUT_ID = "ADD_TO_CART_LAYOUT_ID"
const val ADD_TO_CART_TAP_AREA_LAYOUT_ID = "ADD_TO_CART_TAP_AREA_LAYOUT_ID"
const val ADD_TO_CART_V2_LAYOUT_ID = "ADD_TO_CART_V2_LAYOUT_ID"
const val ADD_TO_LIST_LAYOUT_ID = "ADD_TO_LIST_LAYOUT_ID"
const val AISLE_LAYOUT_ID = "AISLE_LAYOUT_ID"
const val BUY_IT_AGAIN_LAYOUT_ID = "BUY_IT_AGAIN_LAYOUT_ID"
/**
 * Both this and ROOT_CONSTRAINT_LAYOUT_ID hold the same string, so a reference made from either
 * one addresses the same element.
 */
const val CONSTRAINT_LAYOUT_ID = "root_constraint"
const val COUPON_VIEW_LAYOUT_ID = "COUPON_VIEW_LAYOUT_ID"
const val DIVIDER_LAYOUT_ID = "DIVIDER_LAYOUT_ID"
const val EBT_ELIGIBLE_LAYOUT_ID = "EBT_ELIGIBLE_LAYOUT_ID"
/**
 * Used by productListConstraintSet as the row that the aisle element sits above and the
 * add-to-cart element sits below.
 */
const val LAZY_CAROUSAL_ROW_CONSTRAINT_LAYOUT_ID = "lazy_carousal_row_constraint"
const val LAZY_VERTICAL_GRID_CONSTRAINT_LAYOUT_ID = "lazy_vertical_grid_constraint"
const val MADE_TO_ORDER_LAYOUT_ID = "MADE_TO_ORDER_LAYOUT_ID"
const val MKP_SELLER_INFO_LAYOUT_ID = "MKP_SELLER_INFO_LAYOUT_ID"
/**
 * The vertical layout shows this spacer above the seller details when the seller label is shown.
 * The horizontal and carousel layouts always set it to Gone.
 */
const val MKP_SELLER_INFO_LAYOUT_TOP_SPACE_LAYOUT_ID = "MKP_SELLER_INFO_LAYOUT_TOP_SPACE_LAYOUT_ID"
const val PREF_TIME_LAYOUT_ID = "PREF_TIME_LAYOUT_ID"
const val PREP_TIME_SINGLE_LINE_LAYOUT_ID = "PREP_TIME_SINGLE_LINE_LAYOUT_ID"
const val PRODUCT_BASE_VARIANT_LAYOUT_ID = "PRODUCT_BASE_VARIANT_LAYOUT_ID"
const val PRODUCT_CARD_OUT_OF_STOCK_LAYOUT_ID = "PRODUCT_CARD_OUT_OF_STOCK_LAYOUT_ID"
const val PRODUCT_CARD_VERTICAL_DIVIDER_LAYOUT_ID = "PRODUCT_CARD_VERTICAL_DIVIDER_LAYOUT_ID"
const val PRODUCT_IMAGE_LAYOUT_ID = "PRODUCT_IMAGE_LAYOUT_ID"
const val PRODUCT_NAME_LAYOUT_ID = "PRODUCT_NAME_LAYOUT_ID"
const val PRODUCT_OTHER_VARIANT_LAYOUT_ID = "PRODUCT_OTHER_VARIANT_LAYOUT_ID"
const val PRODUCT_PRICE_LAYOUT_ID = "PRODUCT_PRICE_LAYOUT_ID"
const val PRODUCT_RATING_LAYOUT_ID = "PRODUCT_RATING_LAYOUT_ID"
const val PRODUCT_SIZE_PREP_TIME_MTO_TAG_WRAPPER_LAYOUT_ID = "PRODUCT_SIZE_PREP_TIME_MTO_TAG_WRAPPER_LAYOUT_ID"
const val PRODUCT_S_AND_S_LAYOUT_ID = "PRODUCT_S_AND_S_LAYOUT_ID"
const val ROOT_CONSTRAINT_LAYOUT_ID = "root_constraint"
const val SIMILAR_ITEM_LAYOUT_ID = "SIMILAR_ITEM_LAYOUT_ID"
const val SNAP_PREP_TIME_PIPE_SINGLE_LINE_LAYOUT_ID = "SNAP_PREP_TIME_PIPE_SINGLE_LINE_LAYOUT_ID"
const val SNAP_SINGLE_LINE_LAYOUT_ID = "SNAP_SINGLE_LINE_LAYOUT_ID"
const val SPINNER_INDICATOR_CONSTRAINT_LAYOUT_ID = "spinner_indicator_constraint"
const val SPONSORED_LAYOUT_ID = "SPONSORED_LAYOUT_ID"
/**
 * In the vertical and carousel layouts this element stretches from the lowest visible row down to
 * the parent bottom, taking up any leftover height. The spotlight layout hides it.
 */
const val VERTICAL_CARD_BOTTOM_SPACE_LAYOUT_ID = "VERTICAL_CARD_BOTTOM_SPACE_LAYOUT_ID"

/**
 * Lays out a card with the image in a left column and text in a right column that starts at
 * guidelineImage. The optional rows stack under the name: size/prep/MTO wrapper or snap/prep line,
 * variants, then rating and coupon on one row, EBT, seller details, then out-of-stock, divider and
 * similar link on one row. Add-to-cart and a full-width divider come last. Every flag defaults to
 * false, which leaves only the image, name and buttons anchored.
 */
fun horizontalConstraintSet(
    isToDisplaySnap: Boolean = false,
    isToDisplaySimilarProducts: Boolean = false,
    isToDisplayOutOfStockLabelVisible: Boolean = false,
    isCouponVisible: Boolean = false,
    iAddToListVisible: Boolean = false,
    isReviewRatingVisible: Boolean = false,
    isProductVariantVisible: Boolean = false,
    isMkpSellerLabelVisible: Boolean = false,
    guidelineFromStart: Dp = 148.dp,
    isToShowPriceComponent: Boolean = false,
    isToShowSponsoredLabel: Boolean = false,
    isToShowAisleInfo: Boolean = false,
    isSnapAndPrepTagEnabled: Boolean = false,
    isToDisplayPrepTime: Boolean = false,
    isToDisplaySizePrepTimeMtoWrapperComponent: Boolean = false,
    isSizeTagAndSnapPrepTagFFisEnabled: Boolean = false,
    isToShowAddToCard: Boolean = false,
    isMyListSwapPCUi: Boolean = false
) = ConstraintSet {
    val root = createRefFor(
        CONSTRAINT_LAYOUT_ID
    )
    val buyItAgainTag = createRefFor(BUY_IT_AGAIN_LAYOUT_ID)
    val madeToOrderTag = createRefFor(MADE_TO_ORDER_LAYOUT_ID)
    val prefTimeTag = createRefFor(PREF_TIME_LAYOUT_ID)
    val sponsoredTag = createRefFor(SPONSORED_LAYOUT_ID)
    val productImage = createRefFor(PRODUCT_IMAGE_LAYOUT_ID)
    val priceComponent = createRefFor(PRODUCT_PRICE_LAYOUT_ID)
    val productNameComponent = createRefFor(PRODUCT_NAME_LAYOUT_ID)
    val ratingComponent = createRefFor(PRODUCT_RATING_LAYOUT_ID)
    val couponComponent = createRefFor(COUPON_VIEW_LAYOUT_ID)
    val ebtEligibleComponent = createRefFor(EBT_ELIGIBLE_LAYOUT_ID)
    val outOfStockComponent = createRefFor(PRODUCT_CARD_OUT_OF_STOCK_LAYOUT_ID)
    val verticalDividerComponent = createRefFor(PRODUCT_CARD_VERTICAL_DIVIDER_LAYOUT_ID)
    val similarProductLabel = createRefFor(SIMILAR_ITEM_LAYOUT_ID)
    val addToCartButton = createRefFor(ADD_TO_CART_LAYOUT_ID)
    val dividerComponent = createRefFor(DIVIDER_LAYOUT_ID)
    val iAddToListComponent = createRefFor(ADD_TO_LIST_LAYOUT_ID)
    val aisleWayTextLabel = createRefFor(AISLE_LAYOUT_ID)
    val mkpSellerDetails = createRefFor(MKP_SELLER_INFO_LAYOUT_ID)
    val mkpSellerEmptyLabel = createRefFor(MKP_SELLER_INFO_LAYOUT_TOP_SPACE_LAYOUT_ID)
    val productVariantBase = createRefFor(PRODUCT_BASE_VARIANT_LAYOUT_ID)
    val productVariantOther = createRefFor(PRODUCT_OTHER_VARIANT_LAYOUT_ID)
    // Splits the image column from the text column. The default offset is 148.dp, and
    // productCardConstraint passes a dimension resource instead.
    val guidelineImage = createGuidelineFromStart(guidelineFromStart)
    // The strip above this top guideline holds the sponsored tag. The image and the price both
    // start at the guideline, so they clear that strip.
    val guidelineDivider = createGuidelineFromTop(PDSGlobal.space300)
    // Used as the top margin of the out-of-stock row (out-of-stock label, vertical divider and
    // similar link). When the snap line is displayed the gap shrinks from space200 to space100.
    val spaceAfterMKPSeller = if (isToDisplaySnap) PDSGlobal.space100 else PDSGlobal.space200
    val productSAndS = createRefFor(PRODUCT_S_AND_S_LAYOUT_ID)
    val addToCardButton = createRefFor(ADD_TO_CART_V2_LAYOUT_ID)
    val addToCartButton4S = createRefFor(ADD_TO_CART_TAP_AREA_LAYOUT_ID)
    val snapPrepTimeSingleLineComponent = createRefFor(SNAP_PREP_TIME_PIPE_SINGLE_LINE_LAYOUT_ID)
    val snapSingleLineComponent = createRefFor(SNAP_SINGLE_LINE_LAYOUT_ID)
    val prepTimeSingleLineComponent = createRefFor(PREP_TIME_SINGLE_LINE_LAYOUT_ID)
    val productSizePrepMTOComponent = createRefFor(PRODUCT_SIZE_PREP_TIME_MTO_TAG_WRAPPER_LAYOUT_ID)

    // The root element spans the parent width and wraps its height, so the card grows with the
    // visible rows.
    constrain(root) {
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }

    // The S&S, buy-it-again, made-to-order and pref-time tags all pin to the same top-start
    // corner. No visibility is set for them here, so they stay at their defaults.
    constrain(productSAndS) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }

    constrain(buyItAgainTag) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }

    constrain(madeToOrderTag) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }

    constrain(prefTimeTag) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }

    // Linking top to the parent and bottom to guidelineDivider centres the tag vertically in the
    // space300 strip, at the card's end edge.
    constrain(sponsoredTag) {
        top.linkTo(anchor = parent.top, margin = PDSGlobal.space0)
        bottom.linkTo(anchor = guidelineDivider)
        end.linkTo(parent.end)
        visibility = if (isToShowSponsoredLabel) Visibility.Visible else Visibility.Gone
    }

    // The bottom is tied to the aisle label's top, so a visible aisle label sits directly under
    // the image. The width stretches from the parent start to guidelineImage.
    constrain(
        productImage
    ) {
        top.linkTo(anchor = guidelineDivider)
        bottom.linkTo(anchor = aisleWayTextLabel.top)
        start.linkTo(parent.start)
        end.linkTo(guidelineImage)
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
    }

    constrain(
        aisleWayTextLabel
    ) {
        top.linkTo(anchor = productImage.bottom, margin = PDSGlobal.space100)
        // With seller details shown, the aisle label is bounded by the divider. Otherwise it is
        // bounded by the top of the first add-to-cart button, so it stays between the image and
        // the bottom controls.
        bottom.linkTo(
            anchor = if (isMkpSellerLabelVisible) dividerComponent.top else addToCartButton.top
        )
        linkTo(start = productImage.start, end = productImage.end)
        visibility = if (isToShowAisleInfo) Visibility.Visible else Visibility.Gone
    }

    constrain(
        addToCardButton
    ) {
        // The top is linked only when the aisle label is hidden, so with aisle info shown this
        // button gets no top constraint from this set. The branch order copies the one for
        // ADD_TO_CART_LAYOUT_ID, so both buttons land on the same row.
        if (!isToShowAisleInfo) {
            top.linkTo(
                anchor = when {
                    isToDisplaySimilarProducts -> similarProductLabel.bottom
                    isToDisplayOutOfStockLabelVisible -> outOfStockComponent.bottom
                    isMkpSellerLabelVisible -> mkpSellerDetails.bottom
                    // This branch fires whenever the wrapper is hidden and the raw snap/prep flag
                    // is off, even when the EBT line itself is Gone. A Gone element collapses to
                    // zero size but still resolves as an anchor, so in that case the button sits
                    // under the coupon, rating or name that EBT is anchored to.
                    !isToDisplaySizePrepTimeMtoWrapperComponent && !isSnapAndPrepTagEnabled -> ebtEligibleComponent.bottom
                    isCouponVisible -> couponComponent.bottom
                    isReviewRatingVisible -> ratingComponent.bottom
                    isToDisplaySizePrepTimeMtoWrapperComponent -> productSizePrepMTOComponent.bottom
                    isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineComponent.bottom
                    isToDisplayPrepTime -> prepTimeSingleLineComponent.bottom
                    isProductVariantVisible -> productVariantBase.bottom
                    else -> productNameComponent.bottom
                },
                margin = PDSGlobal.space100
            )
        }
        // The divider spans to the parent end, so this aligns the button's end with the card's end
        // edge.
        end.linkTo(anchor = dividerComponent.end, margin = PDSGlobal.space0)
    }

    // The tap area uses exactly the same top chain and end anchor as the visible button, so the
    // larger touch target and the button share a top edge and an end edge.
    constrain(
        addToCartButton4S
    ) {
        if (!isToShowAisleInfo) {
            top.linkTo(
                anchor = when {
                    isToDisplaySimilarProducts -> similarProductLabel.bottom
                    isToDisplayOutOfStockLabelVisible -> outOfStockComponent.bottom
                    isMkpSellerLabelVisible -> mkpSellerDetails.bottom
                    !isToDisplaySizePrepTimeMtoWrapperComponent && !isSnapAndPrepTagEnabled -> ebtEligibleComponent.bottom
                    isCouponVisible -> couponComponent.bottom
                    isReviewRatingVisible -> ratingComponent.bottom
                    isToDisplaySizePrepTimeMtoWrapperComponent -> productSizePrepMTOComponent.bottom
                    isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineComponent.bottom
                    isToDisplayPrepTime -> prepTimeSingleLineComponent.bottom
                    isProductVariantVisible -> productVariantBase.bottom
                    else -> productNameComponent.bottom
                },
                margin = PDSGlobal.space100
            )
        }
        end.linkTo(anchor = dividerComponent.end, margin = PDSGlobal.space0)
    }

    // The price starts the text column, space200 to the right of the image guideline and level
    // with the image top.
    constrain(priceComponent) {
        top.linkTo(anchor = guidelineDivider, margin = PDSGlobal.space0)
        start.linkTo(
            guidelineImage,
            margin = PDSGlobal.space200
        )
        visibility = if (isToShowPriceComponent) Visibility.Visible else Visibility.Gone
    }

    // Bias 0 with fillToConstraints lets the name take the full width from the price start to
    // space200 short of the parent end.
    constrain(productNameComponent) {
        top.linkTo(anchor = priceComponent.bottom)
        linkTo(
            start = priceComponent.start,
            end = parent.end,
            endMargin = PDSGlobal.space200,
            bias = 0f
        )
        width = Dimension.fillToConstraints
    }

    // Visible only when the derived flag (the feature flag with the wrapper hidden) and the snap
    // flag are both true.
    constrain(snapSingleLineComponent) {
        top.linkTo(anchor = productNameComponent.bottom)
        if (isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap) {
            visibility = Visibility.Visible
        } else {
            visibility = Visibility.Gone
        }
        start.linkTo(anchor = productNameComponent.start)
    }

    // Top and bottom linked to the snap line centre this separator vertically on it, placed right
    // after it. It shows only when snap and prep time both appear on the line.
    constrain(snapPrepTimeSingleLineComponent) {
        top.linkTo(anchor = snapSingleLineComponent.top)
        bottom.linkTo(anchor = snapSingleLineComponent.bottom)
        if (isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap && isToDisplayPrepTime) {
            visibility = Visibility.Visible
        } else {
            visibility = Visibility.Gone
        }
        start.linkTo(anchor = snapSingleLineComponent.end)
    }

    // Starts at the separator's end. Example: with snap off, the snap line and separator are Gone
    // and collapse to zero width, so the prep time starts at the name's start.
    constrain(prepTimeSingleLineComponent) {
        if (isSizeTagAndSnapPrepTagFFisEnabled && isToDisplayPrepTime) {
            visibility = Visibility.Visible
        } else {
            visibility = Visibility.Gone
        }
        top.linkTo(anchor = productNameComponent.bottom)
        start.linkTo(anchor = snapPrepTimeSingleLineComponent.end)
    }

    // productCardConstraint sets the prep time flag to false whenever this wrapper is shown, so
    // the wrapper and the prep time line never both occupy the slot under the name.
    constrain(productSizePrepMTOComponent) {
        visibility = when (isToDisplaySizePrepTimeMtoWrapperComponent) {
            true -> Visibility.Visible
            else -> Visibility.Gone
        }
        top.linkTo(anchor = productNameComponent.bottom)
        start.linkTo(anchor = productNameComponent.start)
    }

    // Base and other variants link to each other's facing edges, forming a horizontal pair inside
    // the name's width. Bias 0 on both pushes the pair toward the start.
    constrain(productVariantBase) {
        visibility = if (isProductVariantVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(anchor = productNameComponent.bottom, margin = PDSGlobal.space0)
        linkTo(
            start = productNameComponent.start,
            end = productVariantOther.start,
            bias = 0f
        )
    }

    constrain(productVariantOther) {
        visibility = if (isProductVariantVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(anchor = productVariantBase.top)
        linkTo(
            start = productVariantBase.end,
            end = productNameComponent.end,
            bias = 0f
        )
    }
    // The first true branch picks the row above the rating. Example: wrapper false, derived flag
    // true and snap true makes the anchor the snap line's bottom. If none apply, the rating sits
    // right under the name.
    constrain(ratingComponent) {
        visibility = if (isReviewRatingVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(
            anchor =
            when {
                isToDisplaySizePrepTimeMtoWrapperComponent -> productSizePrepMTOComponent.bottom
                isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineComponent.bottom
                isToDisplayPrepTime -> prepTimeSingleLineComponent.bottom
                isProductVariantVisible -> productVariantBase.bottom
                else -> productNameComponent.bottom
            }
        )
        start.linkTo(anchor = productNameComponent.start)
    }

    // The coupon shares the rating's row. Its top choices match the rating's except for the
    // variant branch, and it starts space100 after the rating's end. When the rating is Gone it
    // collapses to a point at the name's start, so the coupon begins there.
    constrain(couponComponent) {
        visibility = if (isCouponVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(
            when {
                isToDisplaySizePrepTimeMtoWrapperComponent -> productSizePrepMTOComponent.bottom
                isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineComponent.bottom
                isToDisplayPrepTime -> prepTimeSingleLineComponent.bottom
                else -> productNameComponent.bottom
            }
        )

        start.linkTo(anchor = ratingComponent.end, margin = PDSGlobal.space100)
    }

    constrain(ebtEligibleComponent) {
        // The EBT line shows only when the wrapper is hidden, the raw snap/prep flag is off and
        // snap applies. Its top falls to the coupon, then the rating, then the name.
        visibility = if (!isToDisplaySizePrepTimeMtoWrapperComponent && !isSnapAndPrepTagEnabled && isToDisplaySnap) {
            Visibility.Visible
        } else {
            Visibility.Gone
        }
        top.linkTo(
            anchor = when {
                isCouponVisible -> couponComponent.bottom
                isReviewRatingVisible -> ratingComponent.bottom
                else -> productNameComponent.bottom
            }
        )
        start.linkTo(anchor = productNameComponent.start)
    }

    // The seller spacer is never shown in the horizontal layout, so the seller details anchor
    // directly to the row chain below.
    constrain(mkpSellerEmptyLabel) {
        visibility = Visibility.Gone
    }

    // Example: coupon false, rating true gives the rating's bottom as the anchor. Then space100
    // separates the seller details from the row above.
    constrain(mkpSellerDetails) {
        visibility = if (isMkpSellerLabelVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(
            anchor = when {
                isCouponVisible -> couponComponent.bottom
                isReviewRatingVisible -> ratingComponent.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> productSizePrepMTOComponent.bottom
                isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineComponent.bottom
                isToDisplayPrepTime -> prepTimeSingleLineComponent.bottom
                isProductVariantVisible -> productVariantBase.bottom
                else -> productNameComponent.bottom
            },
            margin = PDSGlobal.space100
        )
        start.linkTo(anchor = productNameComponent.start)
    }

    constrain(outOfStockComponent) {
        visibility = if (isToDisplayOutOfStockLabelVisible) Visibility.Visible else Visibility.Gone
        // The first branch again wins whenever the wrapper is hidden and the raw flag is off,
        // using the EBT line whether or not it is visible. Only when no earlier branch applies
        // does this row fall back to the seller details' bottom.
        top.linkTo(
            anchor = when {
                !isToDisplaySizePrepTimeMtoWrapperComponent && !isSnapAndPrepTagEnabled -> ebtEligibleComponent.bottom
                isCouponVisible -> couponComponent.bottom
                isReviewRatingVisible -> ratingComponent.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> productSizePrepMTOComponent.bottom
                isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineComponent.bottom
                isToDisplayPrepTime -> prepTimeSingleLineComponent.bottom
                isProductVariantVisible -> productVariantBase.bottom
                else -> mkpSellerDetails.bottom
            },
            margin = spaceAfterMKPSeller
        )
        start.linkTo(anchor = productNameComponent.start)
    }

    // The separator uses the same visibility and anchor as the out-of-stock label, so they appear
    // together on one row. It is 1dp wide and space200 tall, placed space100 after the label.
    constrain(verticalDividerComponent) {
        visibility = if (isToDisplayOutOfStockLabelVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(
            anchor = when {
                !isToDisplaySizePrepTimeMtoWrapperComponent && !isSnapAndPrepTagEnabled -> ebtEligibleComponent.bottom
                isCouponVisible -> couponComponent.bottom
                isReviewRatingVisible -> ratingComponent.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> productSizePrepMTOComponent.bottom
                isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineComponent.bottom
                isToDisplayPrepTime -> prepTimeSingleLineComponent.bottom
                isProductVariantVisible -> productVariantBase.bottom
                else -> mkpSellerDetails.bottom
            },
            margin = spaceAfterMKPSeller
        )
        start.linkTo(anchor = outOfStockComponent.end, margin = PDSGlobal.space100)
        width = Dimension.value(1.dp)
        height = Dimension.value(PDSGlobal.space200)
    }

    // The similar link follows the separator on the same row. If out-of-stock is off, the label
    // and separator are Gone and collapse, so the link slides toward the name's start.
    constrain(similarProductLabel) {
        visibility = if (isToDisplaySimilarProducts) Visibility.Visible else Visibility.Gone
        top.linkTo(
            anchor = when {
                !isToDisplaySizePrepTimeMtoWrapperComponent && !isSnapAndPrepTagEnabled -> ebtEligibleComponent.bottom
                isCouponVisible -> couponComponent.bottom
                isReviewRatingVisible -> ratingComponent.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> productSizePrepMTOComponent.bottom
                isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineComponent.bottom
                isToDisplayPrepTime -> prepTimeSingleLineComponent.bottom
                isProductVariantVisible -> productVariantBase.bottom
                else -> mkpSellerDetails.bottom
            },
            margin = spaceAfterMKPSeller
        )
        start.linkTo(anchor = verticalDividerComponent.end, margin = PDSGlobal.space100)
    }

    // Example: similar products shown puts the button under the similar link. With that and
    // out-of-stock off but seller details on, it goes under the seller details, always with a
    // space100 gap.
    constrain(addToCartButton) {
        visibility = if (isToShowAddToCard) Visibility.Visible else Visibility.Gone
        top.linkTo(
            anchor = when {
                isToDisplaySimilarProducts -> similarProductLabel.bottom
                isToDisplayOutOfStockLabelVisible -> outOfStockComponent.bottom
                isMkpSellerLabelVisible -> mkpSellerDetails.bottom
                !isToDisplaySizePrepTimeMtoWrapperComponent && !isSnapAndPrepTagEnabled -> ebtEligibleComponent.bottom
                isCouponVisible -> couponComponent.bottom
                isReviewRatingVisible -> ratingComponent.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> productSizePrepMTOComponent.bottom
                isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineComponent.bottom
                isToDisplayPrepTime -> prepTimeSingleLineComponent.bottom
                isProductVariantVisible -> productVariantBase.bottom
                else -> productNameComponent.bottom
            },
            margin = PDSGlobal.space100
        )
        // Bias 0 keeps the button at the name's start. The right bound stops at the add-to-list
        // icon when that icon is shown, so the two don't overlap.
        linkTo(
            start = productNameComponent.start,
            end = if (iAddToListVisible) iAddToListComponent.start else parent.end,
            bias = 0f
        )
    }

    // Follows whichever add-to-cart variant is in use: the first button when isToShowAddToCard is
    // true, otherwise the V2 button. It then spans from the image's start to the parent end as a
    // 1dp line.
    constrain(dividerComponent) {
        top.linkTo(
            anchor = if (isToShowAddToCard) addToCartButton.bottom else addToCardButton.bottom,
            margin = PDSGlobal.space100
        )
        linkTo(start = productImage.start, end = parent.end)
        width = Dimension.fillToConstraints
        height = Dimension.value(1.dp)
    }

    constrain(iAddToListComponent) {
        visibility = if (iAddToListVisible) Visibility.Visible else Visibility.Gone
        // In the my-list swap UI the icon is centred vertically on the add-to-cart button.
        // Otherwise it aligns with the name's top, at the end edge inset by space200.
        if (isMyListSwapPCUi) {
            top.linkTo(anchor = addToCartButton.top)
            bottom.linkTo(anchor = addToCartButton.bottom)
        } else {
            top.linkTo(anchor = productNameComponent.top)
        }
        end.linkTo(
            anchor = parent.end,
            margin = PDSGlobal.space200
        )
    }
}

/**
 * Lays out a tall card: the image on top, then the V2 add-to-cart tap area overlapping the image's
 * lower edge. Price, S&S, name, prep or wrapper, coupon, seller spacer and details, similar link
 * and aisle label follow, with a filler reaching the bottom. Rows that only the horizontal layout
 * uses are forced Gone.
 */
fun verticalConstraintSet(
    isCouponVisible: Boolean = false,
    iAddToListVisible: Boolean = false,
    isMkpSellerLabelVisible: Boolean = false,
    isScheduleAndSave: Boolean = false,
    isToShowApproxSponsored: Boolean = false,
    isToShowPriceComponent: Boolean = false,
    isToShowAisleInfo: Boolean = false,
    isToDisplayPrepTime: Boolean = false,
    isToDisplaySimilarProducts: Boolean = false,
    isToDisplaySizePrepTimeMtoWrapperComponent: Boolean = false
) = ConstraintSet {
    val constraintLayout = createRefFor(
        CONSTRAINT_LAYOUT_ID
    )
    val buyItAgainTag = createRefFor(BUY_IT_AGAIN_LAYOUT_ID)
    val madeToOrderTag = createRefFor(MADE_TO_ORDER_LAYOUT_ID)
    val productImage = createRefFor(PRODUCT_IMAGE_LAYOUT_ID)
    val priceComponent = createRefFor(PRODUCT_PRICE_LAYOUT_ID)
    val productNameComponent = createRefFor(PRODUCT_NAME_LAYOUT_ID)
    val productSAndSComponent = createRefFor(PRODUCT_S_AND_S_LAYOUT_ID)
    val addToCartButton = createRefFor(ADD_TO_CART_LAYOUT_ID)
    val addToListButton = createRefFor(ADD_TO_LIST_LAYOUT_ID)
    val couponComponent = createRefFor(COUPON_VIEW_LAYOUT_ID)
    val outOfStockComponent = createRefFor(PRODUCT_CARD_OUT_OF_STOCK_LAYOUT_ID)
    val verticalDividerComponent = createRefFor(PRODUCT_CARD_VERTICAL_DIVIDER_LAYOUT_ID)
    // Text rows use the space200 guidelines on each side. The image uses the narrower space100
    // insets, so it is wider than the text column.
    val guidelineStartMediumImageVertical = createGuidelineFromStart(PDSGlobal.space200)
    val guidelineEndMediumImageVertical = createGuidelineFromEnd(PDSGlobal.space200)
    val guidelineStartSmallImageVertical = createGuidelineFromStart(PDSGlobal.space100)
    val guidelineEndSmallImageVertical = createGuidelineFromEnd(PDSGlobal.space100)
    val sponsoredTag = createRefFor(SPONSORED_LAYOUT_ID)
    val dividerComponent = createRefFor(DIVIDER_LAYOUT_ID)
    val verticalCardBottom = createRefFor(VERTICAL_CARD_BOTTOM_SPACE_LAYOUT_ID)
    // The negative margin moves this barrier space400 above the image's bottom edge, so whatever
    // links to it overlaps the lower part of the image.
    val barriersForProductImage = createBottomBarrier(productImage, margin = -PDSGlobal.space400)
    val ratingComponent = createRefFor(PRODUCT_RATING_LAYOUT_ID)
    val ebtEligibleComponent = createRefFor(EBT_ELIGIBLE_LAYOUT_ID)
    val similarProductLabel = createRefFor(SIMILAR_ITEM_LAYOUT_ID)
    val mkpSellerDetails = createRefFor(MKP_SELLER_INFO_LAYOUT_ID)
    val emptyLabelMKPSellerDetails = createRefFor(MKP_SELLER_INFO_LAYOUT_TOP_SPACE_LAYOUT_ID)
    val aisleWayTextLabel = createRefFor(AISLE_LAYOUT_ID)
    val productVariantBase = createRefFor(PRODUCT_BASE_VARIANT_LAYOUT_ID)
    val productVariantOther = createRefFor(PRODUCT_OTHER_VARIANT_LAYOUT_ID)
    val addToCartButton4S = createRefFor(ADD_TO_CART_TAP_AREA_LAYOUT_ID)
    val addToCardButton = createRefFor(ADD_TO_CART_V2_LAYOUT_ID)
    val snapPrepTimeSingleLineComponent = createRefFor(SNAP_PREP_TIME_PIPE_SINGLE_LINE_LAYOUT_ID)
    val snapSingleLineComponent = createRefFor(SNAP_SINGLE_LINE_LAYOUT_ID)
    val prepTimeSingleLineComponent = createRefFor(PREP_TIME_SINGLE_LINE_LAYOUT_ID)
    val productSizePrepMTOComponent = createRefFor(PRODUCT_SIZE_PREP_TIME_MTO_TAG_WRAPPER_LAYOUT_ID)
    // These ids belong to rows that this layout never shows. They are set to Gone so composables
    // emitting them take no space.
    constrain(snapPrepTimeSingleLineComponent) {
        visibility = Visibility.Gone
    }
    constrain(outOfStockComponent) {
        visibility = Visibility.Gone
    }

    constrain(verticalDividerComponent) {
        visibility = Visibility.Gone
    }

    constrain(snapSingleLineComponent) {
        visibility = Visibility.Gone
    }
    constrain(ratingComponent) {
        visibility = Visibility.Gone
    }
    constrain(ebtEligibleComponent) {
        visibility = Visibility.Gone
    }

    constrain(productVariantBase) {
        visibility = Visibility.Gone
    }

    constrain(productVariantOther) {
        visibility = Visibility.Gone
    }

    constrain(sponsoredTag) {
        visibility = Visibility.Gone
    }

    constrain(addToCartButton) {
        visibility = Visibility.Gone
    }

    constrain(dividerComponent) {
        visibility = Visibility.Gone
    }

    // The spacer goes under the coupon, the wrapper, the prep time or the name, whichever comes
    // first, and shows only with the seller label.
    constrain(emptyLabelMKPSellerDetails) {
        top.linkTo(
            anchor = when {
                isCouponVisible -> couponComponent.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> productSizePrepMTOComponent.bottom
                isToDisplayPrepTime -> prepTimeSingleLineComponent.bottom
                else -> productNameComponent.bottom
            }
        )
        linkTo(
            start = guidelineStartMediumImageVertical,
            end = guidelineEndMediumImageVertical
        )
        width = Dimension.fillToConstraints
        visibility = if (isMkpSellerLabelVisible) Visibility.Visible else Visibility.Gone
    }

    // Zero margin puts the seller details flush under the spacer. Both share the medium guidelines
    // and the same visibility.
    constrain(mkpSellerDetails) {
        top.linkTo(anchor = emptyLabelMKPSellerDetails.bottom, margin = PDSGlobal.space0)
        visibility = if (isMkpSellerLabelVisible) Visibility.Visible else Visibility.Gone
        linkTo(
            start = guidelineStartMediumImageVertical,
            end = guidelineEndMediumImageVertical,
            bias = 0f
        )
        width = Dimension.fillToConstraints
    }

    // The root element is pinned to all four parent edges.
    constrain(constraintLayout) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom)
    }

    // Buy-it-again sits at the top-start corner, while made-to-order and add-to-list both sit at
    // the top-end corner, over the image.
    constrain(buyItAgainTag) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }

    constrain(madeToOrderTag) {
        top.linkTo(parent.top)
        end.linkTo(anchor = parent.end, margin = PDSGlobal.space0)
    }

    constrain(addToListButton) {
        top.linkTo(parent.top)
        end.linkTo(anchor = parent.end, margin = PDSGlobal.space0)
        visibility = if (iAddToListVisible) Visibility.Visible else Visibility.Gone
        height = Dimension.wrapContent
        width = Dimension.wrapContent
    }

    // Bias 0.5 between the space100 guidelines centres the image horizontally while it fills that
    // width.
    constrain(productImage) {
        top.linkTo(parent.top)
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
        linkTo(
            start = guidelineStartSmallImageVertical,
            end = guidelineEndSmallImageVertical,
            bias = 0.5f
        )
    }

    // The V2 button is centred vertically on the tap area and pushed to the end with bias 1. Its
    // end is then linked again to the price's end, and its top again to the tap area's top.
    constrain(addToCardButton) {
        linkTo(top = addToCartButton4S.top, bottom = addToCartButton4S.bottom)
        linkTo(
            start = guidelineStartMediumImageVertical,
            end = guidelineEndMediumImageVertical,
            bias = 1f
        )
        top.linkTo(anchor = addToCartButton4S.top)
        end.linkTo(anchor = priceComponent.end)
    }

    // The tap area starts at the barrier inside the image's lower space400 and aligns its end with
    // the price's end.
    constrain(addToCartButton4S) {
        top.linkTo(anchor = barriersForProductImage)
        end.linkTo(anchor = priceComponent.end)
    }

    // The price goes under the tap area. It gets a space100 gap only when an approx or sponsored
    // label exists (see productCardConstraint); otherwise the gap is zero.
    constrain(priceComponent) {
        linkTo(start = guidelineStartMediumImageVertical, end = guidelineEndMediumImageVertical, bias = 0f)
        visibility = if (isToShowPriceComponent) Visibility.Visible else Visibility.Gone
        top.linkTo(
            anchor = addToCartButton4S.bottom,
            margin = if (isToShowApproxSponsored) PDSGlobal.space100 else PDSGlobal.space0
        )
        width = Dimension.fillToConstraints
    }

    // S&S sits directly under the price. The name below picks S&S or the price as its anchor with
    // the same flag, so no gap is left when S&S is hidden.
    constrain(productSAndSComponent) {
        linkTo(
            start = guidelineStartMediumImageVertical,
            end = guidelineEndMediumImageVertical,
            bias = 0f
        )
        top.linkTo(
            anchor = priceComponent.bottom,
            margin = PDSGlobal.space0
        )
        visibility = if (isScheduleAndSave) Visibility.Visible else Visibility.Gone
    }

    constrain(productNameComponent) {
        top.linkTo(
            anchor = if (isScheduleAndSave) productSAndSComponent.bottom else priceComponent.bottom
        )
        width = Dimension.fillToConstraints
        linkTo(
            start = guidelineStartMediumImageVertical,
            end = guidelineEndMediumImageVertical,
            bias = 0f
        )
    }

    // Prep time and the wrapper both hang from the name's bottom. productCardConstraint never
    // passes both as true, so at most one fills this slot.
    constrain(prepTimeSingleLineComponent) {
        visibility = if (isToDisplayPrepTime) Visibility.Visible else Visibility.Gone
        top.linkTo(
            anchor = productNameComponent.bottom,
            margin = PDSGlobal.space0
        )
        linkTo(
            start = guidelineStartMediumImageVertical,
            end = guidelineEndMediumImageVertical,
            bias = 0f
        )
    }

    constrain(productSizePrepMTOComponent) {
        visibility = if (isToDisplaySizePrepTimeMtoWrapperComponent) Visibility.Visible else Visibility.Gone
        top.linkTo(
            anchor = productNameComponent.bottom,
            margin = PDSGlobal.space0
        )
        linkTo(
            start = guidelineStartMediumImageVertical,
            end = guidelineEndMediumImageVertical,
            bias = 0f
        )
    }

    // Wrap-content width with bias 0 keeps the coupon at its own size, aligned to the start
    // guideline.
    constrain(couponComponent) {
        top.linkTo(
            anchor = if (isToDisplaySizePrepTimeMtoWrapperComponent) {
                productSizePrepMTOComponent.bottom
            } else if (isToDisplayPrepTime) {
                prepTimeSingleLineComponent.bottom
            } else {
                productNameComponent.bottom
            },
            margin = PDSGlobal.space0
        )
        visibility = if (isCouponVisible) Visibility.Visible else Visibility.Gone
        width = Dimension.wrapContent
        linkTo(
            start = guidelineStartMediumImageVertical,
            end = guidelineEndMediumImageVertical,
            bias = 0f
        )
    }

    // The similar-items link sits under the seller details first, then the coupon, the wrapper,
    // the prep time or the name.
    constrain(similarProductLabel) {
        top.linkTo(
            anchor = when {
                isMkpSellerLabelVisible -> mkpSellerDetails.bottom
                isCouponVisible -> couponComponent.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> productSizePrepMTOComponent.bottom
                isToDisplayPrepTime -> prepTimeSingleLineComponent.bottom
                else -> productNameComponent.bottom
            }
        )
        start.linkTo(anchor = guidelineStartMediumImageVertical)
        visibility = if (isToDisplaySimilarProducts) Visibility.Visible else Visibility.Gone
    }

    // Example: similar false and seller label true puts the aisle label under the seller details.
    // It aligns with the name's start.
    constrain(aisleWayTextLabel) {
        top.linkTo(
            anchor = when {
                isToDisplaySimilarProducts -> similarProductLabel.bottom
                isMkpSellerLabelVisible -> mkpSellerDetails.bottom
                isCouponVisible -> couponComponent.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> productSizePrepMTOComponent.bottom
                isToDisplayPrepTime -> prepTimeSingleLineComponent.bottom
                else -> productNameComponent.bottom
            }
        )
        visibility = if (isToShowAisleInfo) Visibility.Visible else Visibility.Gone
        start.linkTo(anchor = productNameComponent.start)
    }

    // Height fillToConstraints stretches this filler from the lowest visible row to the parent
    // bottom. Aisle info is checked first, since it is the last row in the stack.
    constrain(verticalCardBottom) {
        top.linkTo(
            anchor = when {
                isToShowAisleInfo -> aisleWayTextLabel.bottom
                isToDisplaySimilarProducts -> similarProductLabel.bottom
                isMkpSellerLabelVisible -> mkpSellerDetails.bottom
                isCouponVisible -> couponComponent.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> productSizePrepMTOComponent.bottom
                isToDisplayPrepTime -> prepTimeSingleLineComponent.bottom
                else -> productNameComponent.bottom
            }
        )
        bottom.linkTo(anchor = parent.bottom)
        linkTo(
            start = guidelineStartMediumImageVertical,
            end = guidelineEndMediumImageVertical,
            bias = 0f
        )
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}

/**
 * Builds the carousel card, which stacks like the vertical one. The differences: the row anchors
 * are computed once up front, the seller spacer and similar link are hidden, and the prep line
 * needs the snap/prep feature flag. The price hangs from the V2 button rather than the tap area.
 */
fun carouselConstraintSet(
    isCouponVisible: Boolean = false,
    iAddToListVisible: Boolean = false,
    isMkpSellerLabelVisible: Boolean = false,
    isScheduleAndSave: Boolean = false,
    isToShowApproxSponsored: Boolean = false,
    isToShowPriceComponent: Boolean = false,
    isSnapAndPrepTagEnabled: Boolean = false,
    isToDisplayPrepTime: Boolean = false,
    isToShowAisleInfo: Boolean = false,
    isToDisplaySizePrepTimeMtoWrapperComponent: Boolean = false
) =
    ConstraintSet {
        val constraintLayout = createRefFor(
            CONSTRAINT_LAYOUT_ID
        )
        val buyItAgainTag = createRefFor(BUY_IT_AGAIN_LAYOUT_ID)
        val madeToOrderTag = createRefFor(MADE_TO_ORDER_LAYOUT_ID)
        val productImage = createRefFor(PRODUCT_IMAGE_LAYOUT_ID)
        val priceComponent = createRefFor(PRODUCT_PRICE_LAYOUT_ID)
        val productNameComponent = createRefFor(PRODUCT_NAME_LAYOUT_ID)
        val productSAndSComponent = createRefFor(PRODUCT_S_AND_S_LAYOUT_ID)
        val addToCartButton = createRefFor(ADD_TO_CART_LAYOUT_ID)
        val addToListButton = createRefFor(ADD_TO_LIST_LAYOUT_ID)
        val couponComponent = createRefFor(COUPON_VIEW_LAYOUT_ID)
        val guidelineStartVertical = createGuidelineFromStart(PDSGlobal.space200)
        val guidelineEndVertical = createGuidelineFromEnd(PDSGlobal.space200)
        val guidelineStartSmallImageVertical = createGuidelineFromStart(PDSGlobal.space100)
        val guidelineEndSmallImageVertical = createGuidelineFromEnd(PDSGlobal.space100)
        val sponsoredTag = createRefFor(SPONSORED_LAYOUT_ID)
        val dividerComponent = createRefFor(DIVIDER_LAYOUT_ID)
        val verticalCardBottom = createRefFor(VERTICAL_CARD_BOTTOM_SPACE_LAYOUT_ID)
        val barriersForProductImage =
            createBottomBarrier(productImage, margin = -PDSGlobal.space400)
        val ratingComponent = createRefFor(PRODUCT_RATING_LAYOUT_ID)
        val ebtEligibleComponent = createRefFor(EBT_ELIGIBLE_LAYOUT_ID)
        val outOfStockComponent = createRefFor(PRODUCT_CARD_OUT_OF_STOCK_LAYOUT_ID)
        val verticalDividerComponent = createRefFor(PRODUCT_CARD_VERTICAL_DIVIDER_LAYOUT_ID)
        val similarProductLabel = createRefFor(SIMILAR_ITEM_LAYOUT_ID)
        val mkpSellerDetails = createRefFor(MKP_SELLER_INFO_LAYOUT_ID)
        val emptyLabelMKPSellerDetails = createRefFor(MKP_SELLER_INFO_LAYOUT_TOP_SPACE_LAYOUT_ID)
        val aisleWayTextLabel = createRefFor(AISLE_LAYOUT_ID)
        val productVariantBase = createRefFor(PRODUCT_BASE_VARIANT_LAYOUT_ID)
        val productVariantOther = createRefFor(PRODUCT_OTHER_VARIANT_LAYOUT_ID)
        val addToCartButton4S = createRefFor(ADD_TO_CART_TAP_AREA_LAYOUT_ID)
        val addToCardButton = createRefFor(ADD_TO_CART_V2_LAYOUT_ID)
        val snapPrepTimeSingleLineComponent = createRefFor(SNAP_PREP_TIME_PIPE_SINGLE_LINE_LAYOUT_ID)
        val snapSingleLineComponent = createRefFor(SNAP_SINGLE_LINE_LAYOUT_ID)
        val prepTimeSingleLineComponent = createRefFor(PREP_TIME_SINGLE_LINE_LAYOUT_ID)
        val productSizePrepMTOComponent = createRefFor(PRODUCT_SIZE_PREP_TIME_MTO_TAG_WRAPPER_LAYOUT_ID)

        // Lowest visible element above the coupon
        val couponTopAnchor = if (isToDisplaySizePrepTimeMtoWrapperComponent) {
            // The prep time branch requires the same two flags as the prep line's visibility
            // below, so the coupon never anchors to a hidden prep line.
            productSizePrepMTOComponent.bottom
        } else if (isSnapAndPrepTagEnabled && isToDisplayPrepTime) {
            prepTimeSingleLineComponent.bottom
        } else {
            productNameComponent.bottom
        }
        // Lowest visible element above the aisle label
        val aisleTopAnchor = if (isMkpSellerLabelVisible) {
            // Example: seller label false and coupon true gives the coupon's bottom, so a visible
            // aisle label sits directly under the coupon.
            mkpSellerDetails.bottom
        } else if (isCouponVisible) {
            couponComponent.bottom
        } else if (isToDisplaySizePrepTimeMtoWrapperComponent) {
            productSizePrepMTOComponent.bottom
        } else {
            productNameComponent.bottom
        }
        // Lowest visible element above the bottom space
        val bottomSpaceTopAnchor = if (isMkpSellerLabelVisible) {
            // This chain is the aisle chain plus the prep time branch. It ends at the name when no
            // optional row above the filler is shown.
            mkpSellerDetails.bottom
        } else if (isCouponVisible) {
            couponComponent.bottom
        } else if (isToDisplaySizePrepTimeMtoWrapperComponent) {
            productSizePrepMTOComponent.bottom
        } else if (isSnapAndPrepTagEnabled && isToDisplayPrepTime) {
            prepTimeSingleLineComponent.bottom
        } else {
            productNameComponent.bottom
        }
        // Lowest visible element above the seller details
        val mkpSellerTopAnchor = if (isCouponVisible) {
            // The seller details check only the coupon and the wrapper before falling back to the
            // name.
            couponComponent.bottom
        } else if (isToDisplaySizePrepTimeMtoWrapperComponent) {
            productSizePrepMTOComponent.bottom
        } else {
            productNameComponent.bottom
        }

        // These rows are never shown in the carousel, so each is set to Gone.
        constrain(snapPrepTimeSingleLineComponent) {
            visibility = Visibility.Gone
        }
        constrain(snapSingleLineComponent) {
            visibility = Visibility.Gone
        }
        constrain(outOfStockComponent) {
            visibility = Visibility.Gone
        }

        constrain(verticalDividerComponent) {
            visibility = Visibility.Gone
        }
        constrain(ratingComponent) {
            visibility = Visibility.Gone
        }
        constrain(ebtEligibleComponent) {
            visibility = Visibility.Gone
        }
        constrain(similarProductLabel) {
            visibility = Visibility.Gone
        }

        // The aisle label is inset space200 from the parent start, matching the start guideline's
        // offset.
        constrain(aisleWayTextLabel) {
            top.linkTo(anchor = aisleTopAnchor)
            start.linkTo(anchor = parent.start, margin = PDSGlobal.space200)
            visibility = if (isToShowAisleInfo) Visibility.Visible else Visibility.Gone
        }

        constrain(productVariantBase) {
            visibility = Visibility.Gone
        }

        constrain(productVariantOther) {
            visibility = Visibility.Gone
        }

        constrain(sponsoredTag) {
            visibility = Visibility.Gone
        }

        constrain(addToCartButton) {
            visibility = Visibility.Gone
        }

        // With the spacer Gone here, the seller details link straight to mkpSellerTopAnchor
        // instead of to a spacer.
        constrain(emptyLabelMKPSellerDetails) {
            visibility = Visibility.Gone
        }

        constrain(dividerComponent) {
            visibility = Visibility.Gone
        }

        constrain(mkpSellerDetails) {
            top.linkTo(anchor = mkpSellerTopAnchor, margin = PDSGlobal.space0)
            visibility = if (isMkpSellerLabelVisible) Visibility.Visible else Visibility.Gone
            linkTo(
                start = guidelineStartVertical,
                end = guidelineEndVertical,
                bias = 0f
            )
            width = Dimension.fillToConstraints
        }

        constrain(constraintLayout) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
        }

        constrain(buyItAgainTag) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }

        constrain(madeToOrderTag) {
            top.linkTo(parent.top)
            end.linkTo(anchor = parent.end, margin = PDSGlobal.space0)
        }

        constrain(addToListButton) {
            top.linkTo(parent.top)
            end.linkTo(anchor = parent.end, margin = PDSGlobal.space0)
            visibility = if (iAddToListVisible) Visibility.Visible else Visibility.Gone
        }

        constrain(productImage) {
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            linkTo(
                start = guidelineStartSmallImageVertical,
                end = guidelineEndSmallImageVertical,
                bias = 0.5f
            )
        }

        // The V2 button is centred vertically on the tap area, placed toward the end by bias 1,
        // and its end is then linked to the price's end.
        constrain(addToCardButton) {
            linkTo(top = addToCartButton4S.top, bottom = addToCartButton4S.bottom)
            linkTo(start = guidelineStartVertical, end = guidelineEndVertical, bias = 1f)
            end.linkTo(anchor = priceComponent.end)
        }

        // The tap area starts inside the image's lower space400 and ends space200 short of the
        // parent end.
        constrain(addToCartButton4S) {
            top.linkTo(anchor = barriersForProductImage)
            end.linkTo(anchor = parent.end, margin = PDSGlobal.space200)
        }

        // Unlike the vertical layout, the price hangs under the V2 button itself. The space100 gap
        // appears only with an approx or sponsored label.
        constrain(priceComponent) {
            linkTo(start = guidelineStartVertical, end = guidelineEndVertical, bias = 0f)
            top.linkTo(
                anchor = addToCardButton.bottom,
                margin = if (isToShowApproxSponsored) PDSGlobal.space100 else PDSGlobal.space0
            )
            visibility = if (isToShowPriceComponent) Visibility.Visible else Visibility.Gone
            width = Dimension.fillToConstraints
        }

        constrain(productSAndSComponent) {
            linkTo(start = guidelineStartVertical, end = guidelineEndVertical, bias = 0f)
            top.linkTo(
                anchor = priceComponent.bottom,
                margin = PDSGlobal.space0
            )
            visibility = if (isScheduleAndSave) Visibility.Visible else Visibility.Gone
        }

        constrain(productNameComponent) {
            linkTo(
                start = guidelineStartVertical,
                end = guidelineEndVertical,
                bias = 0f
            )
            top.linkTo(
                anchor = if (isScheduleAndSave) productSAndSComponent.bottom else priceComponent.bottom
            )

            width = Dimension.fillToConstraints
        }

        constrain(prepTimeSingleLineComponent) {
            visibility = if (isSnapAndPrepTagEnabled && isToDisplayPrepTime) Visibility.Visible else Visibility.Gone
            top.linkTo(
                anchor = productNameComponent.bottom,
                margin = PDSGlobal.space0
            )
            start.linkTo(guidelineStartVertical)
            end.linkTo(guidelineEndVertical)
        }

        constrain(productSizePrepMTOComponent) {
            visibility = if (isToDisplaySizePrepTimeMtoWrapperComponent) Visibility.Visible else Visibility.Gone
            top.linkTo(
                anchor = productNameComponent.bottom,
                margin = PDSGlobal.space0
            )
            start.linkTo(guidelineStartVertical)
            end.linkTo(guidelineEndVertical)
        }

        constrain(couponComponent) {
            top.linkTo(
                anchor = couponTopAnchor,
                margin = PDSGlobal.space0
            )
            visibility = if (isCouponVisible) Visibility.Visible else Visibility.Gone
            width = Dimension.wrapContent
            start.linkTo(guidelineStartVertical)
            end.linkTo(guidelineEndVertical)
        }

        // The filler takes the height that is left between the chosen anchor and the parent
        // bottom.
        constrain(verticalCardBottom) {
            top.linkTo(anchor = bottomSpaceTopAnchor)
            bottom.linkTo(anchor = parent.bottom)
            linkTo(
                start = guidelineStartVertical,
                end = guidelineEndVertical,
                bias = 0f
            )
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

/**
 * Lays out a card that reuses the image, V2 add-to-cart and tap area. The sponsored tag, price and
 * name stack upward from the tap area's bottom edge. Every other id is forced Gone.
 */
fun spotlightVideoProductCardConstraintSet(
    isToShowPriceComponent: Boolean = false,
    isToShowSponsoredLabel: Boolean = false
) = ConstraintSet {
    val constraintLayout = createRefFor(CONSTRAINT_LAYOUT_ID)
    val productImageComponent = createRefFor(PRODUCT_IMAGE_LAYOUT_ID)
    val addToCartButton = createRefFor(ADD_TO_CART_V2_LAYOUT_ID)
    val addToCartButton4S = createRefFor(ADD_TO_CART_TAP_AREA_LAYOUT_ID)
    val sponsoredTag = createRefFor(SPONSORED_LAYOUT_ID)
    val priceComponent = createRefFor(PRODUCT_PRICE_LAYOUT_ID)
    val productNameComponent = createRefFor(PRODUCT_NAME_LAYOUT_ID)
    // guidelineStart0 and guidelineEnd100 bound the text rows: flush with the start edge and
    // space100 from the end.
    val guidelineStart0 = createGuidelineFromStart(PDSGlobal.space0)
    val guidelineEnd100 = createGuidelineFromEnd(PDSGlobal.space100)
    val guidelineStartMediumImageVertical = createGuidelineFromStart(PDSGlobal.space200)
    val guidelineEndMediumImageVertical = createGuidelineFromEnd(PDSGlobal.space200)
    val barriersForProductImage =
        createBottomBarrier(productImageComponent, margin = -PDSGlobal.space400)

    constrain(constraintLayout) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom)
    }

    // The image fills the width between the space200 guidelines.
    constrain(productImageComponent) {
        top.linkTo(parent.top)
        start.linkTo(guidelineStartMediumImageVertical)
        end.linkTo(guidelineEndMediumImageVertical)
        width = Dimension.fillToConstraints
    }
    // The tap area begins at the barrier space400 above the image's bottom and aligns with the
    // parent end.
    constrain(addToCartButton4S) {
        top.linkTo(anchor = barriersForProductImage)
        end.linkTo(parent.end)
    }

    // The button shares the tap area's top and ends at the space100 end guideline.
    constrain(addToCartButton) {
        top.linkTo(anchor = addToCartButton4S.top)
        end.linkTo(guidelineEnd100)
    }

    constrain(sponsoredTag) {
        // Constraints are set only when the label is shown. Its bottom sits on the tap area's
        // bottom, making it the base of the upward stack. Its visibility is not set here.
        if (isToShowSponsoredLabel) {
            start.linkTo(parent.absoluteLeft)
            end.linkTo(guidelineEnd100)
            bottom.linkTo(
                anchor = addToCartButton4S.bottom,
                margin = PDSGlobal.space0
            )
        }
    }

    constrain(priceComponent) {
        // The price links only when shown, and its bottom sits on the sponsored tag's top, so it
        // stacks above that tag.
        if (isToShowPriceComponent) {
            linkTo(
                start = guidelineStart0,
                end = guidelineEnd100
            )
            bottom.linkTo(
                anchor = sponsoredTag.top,
                margin = PDSGlobal.space0
            )
        }
    }

    // The name's bottom sits on the price's top, so the name is the highest text row. Bias 0 keeps
    // it at the start.
    constrain(productNameComponent) {
        linkTo(
            guidelineStart0,
            guidelineEnd100,
            startMargin = PDSGlobal.space0,
            endMargin = PDSGlobal.space0,
            bias = 0f
        )
        bottom.linkTo(
            anchor = priceComponent.top,
            margin = PDSGlobal.space0
        )
    }

    // These ids are referenced only once, so their refs are created inline just to force them
    // Gone.
    constrain(createRefFor(PRODUCT_RATING_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(COUPON_VIEW_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(EBT_ELIGIBLE_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(SIMILAR_ITEM_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(ADD_TO_CART_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(BUY_IT_AGAIN_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(MADE_TO_ORDER_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(PREF_TIME_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(ADD_TO_LIST_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(DIVIDER_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(AISLE_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(MKP_SELLER_INFO_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(PRODUCT_S_AND_S_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(MKP_SELLER_INFO_LAYOUT_TOP_SPACE_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(VERTICAL_CARD_BOTTOM_SPACE_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(PRODUCT_BASE_VARIANT_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(PRODUCT_OTHER_VARIANT_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }

    // Snap and prep tag constraints
    constrain(createRefFor(SNAP_PREP_TIME_PIPE_SINGLE_LINE_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(SNAP_SINGLE_LINE_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
    constrain(createRefFor(PREP_TIME_SINGLE_LINE_LAYOUT_ID)) {
        visibility = Visibility.Gone
    }
}

/**
 * Centres an image at the top and places the aisle and V2 add-to-cart elements just above and just
 * below the lazy carousel row. absoluteLeft and absoluteRight ignore layout direction, so the
 * horizontal span stays the same in right-to-left locales.
 */
fun productListConstraintSet() = ConstraintSet {
    val orElement = createRefFor(
        AISLE_LAYOUT_ID
    )
    val addToCartElement = createRefFor(
        ADD_TO_CART_V2_LAYOUT_ID
    )
    val lazyCarousalRow = createRefFor(
        LAZY_CAROUSAL_ROW_CONSTRAINT_LAYOUT_ID
    )
    val productImage = createRefFor(
        PRODUCT_IMAGE_LAYOUT_ID
    )

    // The image fills the width between the absolute edges and sits at the parent top.
    constrain(productImage) {
        height = Dimension.wrapContent
        width = Dimension.fillToConstraints
        top.linkTo(anchor = parent.top)
        linkTo(start = parent.absoluteLeft, end = parent.absoluteRight)
    }

    // Its bottom meets the carousel row's top with no gap.
    constrain(orElement) {
        linkTo(start = parent.absoluteLeft, end = parent.absoluteRight)
        bottom.linkTo(
            anchor = lazyCarousalRow.top,
            margin = PDSGlobal.space0
        )
    }

    // Its top meets the carousel row's bottom with no gap.
    constrain(addToCartElement) {
        top.linkTo(anchor = lazyCarousalRow.bottom, margin = PDSGlobal.space0)
        linkTo(start = parent.absoluteLeft, end = parent.absoluteRight)
    }
}

/**
 * Composable only because it reads dimensionResource. It reduces the UI model to booleans; a null
 * sub-model or a null flag counts as false through the == true comparisons. It then returns the
 * set for the first matching card type: horizontal, then vertical, then spotlight video, with
 * carousel as the fallback.
 */
@Composable
fun productCardConstraint(productCardUiModel: ProductCardUiModel): ConstraintSet {
    val isProductVariantVisible =
        productCardUiModel.variantDataUiModel?.displayProductVariant == true
    val isDisplaySizePrepTimeMTOWrapperComponent =
        productCardUiModel.productSizePrepTimeMtoWrapperUiModel
            ?.displaySizePrepTimeMTOWrapperComponent == true
    // Snap is shown only when snapEligible is non-null and true and no variants are displayed, so
    // variants take priority over snap.
    val isToDisplaySnap =
        productCardUiModel.snapEligible
            .let { it != null && it && !isProductVariantVisible }
    // A non-blank review count that rounds to at least one review
    val hasProductReviews = productCardUiModel.ratingUiModel?.productReviewCount?.let {
        it.trim().isNotEmpty() && it.toDouble().roundToInt() > 0
    } ?: false
    // The seller label shows only when a seller model exists, its label visibility is true and it
    // has a non-empty seller name.
    val isMkpSellerLabelVisible =
        if (productCardUiModel.mkpSellerUiModel != null) {
            var isMKPSellerLabelShown: Boolean
            productCardUiModel.mkpSellerUiModel.let {
                val isMKPSellerLabelVisibilityTrue =
                    productCardUiModel.mkpSellerUiModel?.mkpSellerInfoLabelVisibility == true
                val isMKPSellerNamePresent =
                    !productCardUiModel.mkpSellerUiModel?.sellerName.isNullOrEmpty()
                isMKPSellerLabelShown = isMKPSellerLabelVisibilityTrue && isMKPSellerNamePresent
            }
            isMKPSellerLabelShown
        } else {
            false
        }
    val isReviewRatingVisible =
        productCardUiModel.ratingUiModel?.displayRating == true && hasProductReviews
    // The == false check makes a missing addCtaUiModel or a null isProductListSearch hide the
    // icon, the same as true does.
    val iAddToListVisible =
        productCardUiModel.addToListUiModel?.isAddToListIconVisible == true &&
            productCardUiModel.addCtaUiModel?.isProductListSearch == false
    val isToDisplaySimilarProducts = productCardUiModel.similarProductUiModel
        ?.isToShowSimilarProductLink == true
    val showOutOfStockLabel = productCardUiModel.showOutOfStockLabel
    val isToShowAisleInfo = productCardUiModel.aisleUiModel?.isToShowAisleInformation == true
    val isToDisplayCouponCard = productCardUiModel.couponUiModel?.displayCoupon == true
    // Prep time is suppressed whenever the wrapper shows, since the wrapper and prep line occupy
    // the same slot in every layout.
    val isToDisplayPrepTime =
        productCardUiModel.displayPrepTime == true && !isDisplaySizePrepTimeMTOWrapperComponent
    // This is the feature flag with the wrapper hidden. The horizontal set receives it as
    // isSizeTagAndSnapPrepTagFFisEnabled and receives the raw flag separately as
    // isSnapAndPrepTagEnabled.
    val isSnapAndPrepTagEnabled =
        !isDisplaySizePrepTimeMTOWrapperComponent && ProductCardFeatureFlag.isSnapAndPrepTagEnabled

    // Checked in order, so a card type flag that is true earlier wins over later ones.
    return if (ProductCardItemWrapper.isHorizontalProductCard) {
        // Add-to-cart uses the first button unless checkISMProductCardType reports true, in which
        // case the divider follows the V2 button. The horizontal check inside the sponsored flag
        // is always true in this branch.
        horizontalConstraintSet(
            isToDisplaySnap = isToDisplaySnap,
            isToDisplaySimilarProducts = isToDisplaySimilarProducts,
            isToDisplayOutOfStockLabelVisible = showOutOfStockLabel == true,
            isCouponVisible = isToDisplayCouponCard,
            iAddToListVisible = iAddToListVisible,
            isReviewRatingVisible = isReviewRatingVisible,
            isProductVariantVisible = isProductVariantVisible,
            isMkpSellerLabelVisible = isMkpSellerLabelVisible,
            guidelineFromStart = dimensionResource(R.dimen.margin_148),
            isToShowPriceComponent = productCardUiModel.priceUiModel?.displayPrice == true,
            isToShowSponsoredLabel = productCardUiModel.sponsoredLabel?.isNotEmpty() == true &&
                ProductCardItemWrapper.isHorizontalProductCard,
            isToShowAisleInfo = isToShowAisleInfo,
            isSnapAndPrepTagEnabled = ProductCardFeatureFlag.isSnapAndPrepTagEnabled,
            isToDisplayPrepTime = isToDisplayPrepTime,
            isToDisplaySizePrepTimeMtoWrapperComponent = isDisplaySizePrepTimeMTOWrapperComponent,
            isSizeTagAndSnapPrepTagFFisEnabled = isSnapAndPrepTagEnabled,
            isToShowAddToCard = !ProductCardItemWrapper.checkISMProductCardType(),
            isMyListSwapPCUi = productCardUiModel.addCtaUiModel?.isMyListSwapPCUi == true
        )
    } else {
        if (ProductCardItemWrapper.isVerticalProductCard) {
            // isHorizontalProductCard is false on this branch, so isScheduleAndSave depends only
            // on the model's saveAndScheduleVisibility.
            verticalConstraintSet(
                isCouponVisible = isToDisplayCouponCard,
                iAddToListVisible = iAddToListVisible,
                isMkpSellerLabelVisible = isMkpSellerLabelVisible,
                isScheduleAndSave = productCardUiModel.saveAndScheduleVisibility == true &&
                    !ProductCardItemWrapper.isHorizontalProductCard,
                isToShowApproxSponsored = productCardUiModel.priceUiModel?.approxLabel?.isNotEmpty() == true ||
                    productCardUiModel.sponsoredLabel?.isNotEmpty() == true,
                isToShowPriceComponent = productCardUiModel.priceUiModel?.displayPrice == true,
                isToShowAisleInfo = isToShowAisleInfo,
                isToDisplayPrepTime = isToDisplayPrepTime,
                isToDisplaySimilarProducts = productCardUiModel.similarProductUiModel?.isToShowSimilarProductLink == true,
                isToDisplaySizePrepTimeMtoWrapperComponent = productCardUiModel.productSizePrepTimeMtoWrapperUiModel?.displaySizePrepTimeMTOWrapperComponent
                    == true
            )
        } else {
            // Only price and sponsored visibility reach this layout; every other row is hidden
            // inside it.
            if (ProductCardItemWrapper.isSpotlightVideoProductCard) {
                spotlightVideoProductCardConstraintSet(
                    isToShowPriceComponent = productCardUiModel.priceUiModel?.displayPrice == true,
                    isToShowSponsoredLabel = productCardUiModel.sponsoredLabel?.isNotEmpty() == true
                )
            } else {
                // The carousel gets the raw flag. Since isToDisplayPrepTime already excludes the
                // wrapper, the prep line here still never appears alongside the wrapper.
                carouselConstraintSet(
                    isCouponVisible = isToDisplayCouponCard,
                    iAddToListVisible = iAddToListVisible,
                    isMkpSellerLabelVisible = isMkpSellerLabelVisible,
                    isScheduleAndSave = productCardUiModel.saveAndScheduleVisibility == true &&
                        !ProductCardItemWrapper.isHorizontalProductCard,
                    isToShowApproxSponsored = productCardUiModel.priceUiModel?.approxLabel?.isNotEmpty() == true ||
                        productCardUiModel.sponsoredLabel?.isNotEmpty() == true,
                    isToShowPriceComponent = productCardUiModel.priceUiModel?.displayPrice == true,
                    isSnapAndPrepTagEnabled = ProductCardFeatureFlag.isSnapAndPrepTagEnabled,
                    isToDisplayPrepTime = isToDisplayPrepTime,
                    isToShowAisleInfo = isToShowAisleInfo,
                    isToDisplaySizePrepTimeMtoWrapperComponent = productCardUiModel.productSizePrepTimeMtoWrapperUiModel?.displaySizePrepTimeMTOWrapperComponent
                        == true
                )
            }
        }
    }
}
