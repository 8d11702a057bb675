/*
 * Builds the shared Compose modifiers that place each part of a product card inside a
 * ConstraintLayout. Every piece carries a layoutId string that the constraint references must
 * match, and most carry a zIndex that decides which overlapping pieces draw on top. Layer values
 * and sizes switch on the card-variant and feature flags imported from ProductCardItemWrapper. The
 * top-level values read those flags once, when they are first initialized. The extension functions
 * read the flags on every call and append their chain after the receiver, so the caller's
 * modifiers stay outermost.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isCarouselProductCard
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isHorizontalProductCard
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isSpotlightVideoProductCard
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isVerticalProductCard
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId

import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getLabelBgColor
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isCarouselProductCard
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isHorizontalProductCard
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isSpotlightVideoProductCard
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isVerticalProductCard
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModel

import compose.PDSGlobal.borderWidth100
import compose.PDSGlobal.borderWidth80
import compose.PDSGlobal.colorGeneralBlue30
import compose.PDSGlobal.colorGeneralGrey10
import compose.PDSGlobal.sizeHeight100
import compose.PDSGlobal.sizeHeight1700
import compose.PDSGlobal.sizeHeight1750
import compose.PDSGlobal.sizeHeight200
import compose.PDSGlobal.sizeWidth1750
import compose.PDSGlobal.space0
import compose.PDSGlobal.space100
import compose.PDSGlobal.space200
import compose.PDSGlobal.space300
import compose.PDSGlobal.space400
import compose.PDSGlobal.space50

/**
 * Layer 1 sits just above the buy-it-again label at 0; the padding insets the sponsored tag from
 * the top and end.
 */
val sponsoredModifier = Modifier
    .zIndex(1f)
    .focusable(enabled = true)
    .layoutId("SPONSORED_LAYOUT_ID")
    .padding(top = space50, end = space100)

val aisleModifier = Modifier
    .zIndex(2f)
    .focusable(enabled = true)
    .layoutId("AISLE_LAYOUT_ID")

/**
 * Chosen once at initialization: vertical or carousel cards get 3; other cards get 19 with
 * isSnapPrepOrSizeTagFFEnabled on and 16 with it off. For example, a horizontal card with the flag
 * on puts this at 19, above the add button at 18 and below the tap area at 20.
 */
val addToListModifier = Modifier.zIndex(
    if (isVerticalProductCard || isCarouselProductCard) 3f else if (isSnapPrepOrSizeTagFFEnabled) 19f else 16f
)
    .focusable(enabled = true)
    .layoutId("ADD_TO_LIST_LAYOUT_ID")
    .semantics { }

val priceModifier = Modifier
    .zIndex(4f)
    .focusable(enabled = true)
    .layoutId("PRODUCT_PRICE_LAYOUT_ID")

val saveAndScheduleModifier = Modifier
    .zIndex(5f)
    .layoutId("PRODUCT_S_AND_S_LAYOUT_ID")
    .focusable(enabled = true)

/**
 * The snap, pipe and prep-time single-line pieces take layers 7, 8 and 9 in that order.
 */
val newSnapModifier = Modifier
    .zIndex(7f)
    .focusable(enabled = true)
    .layoutId("SNAP_SINGLE_LINE_LAYOUT_ID")

/**
 * Not focusable: a thin colored bar, borderWidth80 wide and sizeHeight100 tall, drawn as a plain
 * box.
 */
val snapAndPrepTimePipelineModifier = Modifier
    .zIndex(8f)
    .width(borderWidth80)
    .height(sizeHeight100)
    .background(colorGeneralBlue30)
    .layoutId("SNAP_PREP_TIME_PIPE_SINGLE_LINE_LAYOUT_ID")

val newPrepTimeModifier = Modifier
    .zIndex(9f)
    .focusable(enabled = true)
    .layoutId("PREP_TIME_SINGLE_LINE_LAYOUT_ID")

/**
 * Shares layer 8 with the pipe bar.
 */
val productSizePrepTimeMTOWrapperModifier = Modifier
    .zIndex(8f)
    .focusable(enabled = true)
    .layoutId("PRODUCT_SIZE_PREP_TIME_MTO_TAG_WRAPPER_LAYOUT_ID")

/**
 * With isSnapPrepOrSizeTagFFEnabled on, each flag-dependent layer moves up by 3 (7 to 10, 8 to 11,
 * 9 to 12, 11 to 14, 12 to 15, 13 to 16, 14 to 17, 15 to 18). This leaves 7 to 9 free for the
 * snap, pipe and prep-time layers.
 */
val baseVariantModifier = Modifier
    .zIndex(if (isSnapPrepOrSizeTagFFEnabled) 10f else 7f)
    .focusable(enabled = true)
    .layoutId("PRODUCT_BASE_VARIANT_LAYOUT_ID")

val otherBaseVariantModifier = Modifier
    .zIndex(if (isSnapPrepOrSizeTagFFEnabled) 11f else 8f)
    .focusable(enabled = true)
    .layoutId("PRODUCT_OTHER_VARIANT_LAYOUT_ID")

val ratingModifier = Modifier
    .zIndex(if (isSnapPrepOrSizeTagFFEnabled) 12f else 9f)
    .focusable(enabled = true)
    .layoutId("PRODUCT_RATING_LAYOUT_ID")

val oldSnapModifier = Modifier
    .zIndex(if (isSnapPrepOrSizeTagFFEnabled) 15f else 12f)
    .focusable(enabled = true)
    .layoutId("EBT_ELIGIBLE_LAYOUT_ID")

val mkpSellerModifier = Modifier
    .zIndex(if (isSnapPrepOrSizeTagFFEnabled) 16f else 13f)
    .focusable(enabled = true)
    .layoutId("MKP_SELLER_INFO_LAYOUT_ID")

/**
 * This spacer has zero height on horizontal cards and space100 otherwise, fixed at initialization.
 */
val mkpSellerTopSpaceModifier = Modifier
    .layoutId("MKP_SELLER_INFO_LAYOUT_TOP_SPACE_LAYOUT_ID")
    .height(if (isHorizontalProductCard) space0 else space100)

val hpcAddCtaModifier = Modifier
    .layoutId("ADD_TO_CART_LAYOUT_ID")
    .zIndex(if (isSnapPrepOrSizeTagFFEnabled) 18F else 15F)
    .focusable(enabled = true)

/**
 * At layer 20, the tap area draws above every flag-dependent layer in this file, which reach at
 * most 19.
 */
val invisibleTapAreaModifier = Modifier
    .zIndex(20f)
    .focusable(enabled = true)
    .layoutId("ADD_TO_CART_TAP_AREA_LAYOUT_ID")

/**
 * Layer 21 is the highest used here, so this button draws above the invisible tap area.
 */
val carouselOrGridAddCtaModifier = Modifier
    .zIndex(21f)
    .focusable(enabled = true)
    .layoutId("ADD_TO_CART_V2_LAYOUT_ID")
    .padding(end = space100)

val verticalCardBottomSpaceModifier = Modifier
    .layoutId("VERTICAL_CARD_BOTTOM_SPACE_LAYOUT_ID")
    .height(space100)

// global modifiers
fun Modifier.productCardModifier(
    productCardUiModel: ProductCardUiModel,
    onClick: (ClickType, ProductCardUiModel) -> Unit
): Modifier {
    // The order from outside in is caller modifiers, full width, the root layout id, and a
    // whole-card click that reports ClickType.ITEM_CLICK with this model. Variant sizing comes
    // last, checked as horizontal, then carousel, then spotlight video, so the first true flag
    // wins.
    return this.then(
        Modifier
            .fillMaxWidth()
            .layoutId("root_constraint")
            .clickable { onClick(ClickType.ITEM_CLICK, productCardUiModel) }.let {
                // A horizontal card is at least sizeHeight1700 tall.
                if (isHorizontalProductCard) {
                    it.defaultMinSize(minHeight = sizeHeight1700).fillMaxWidth()
                } else if (isCarouselProductCard) {
                    // A carousel card is at least 280dp tall, fills the height it is given and is
                    // set to 150dp wide.
                    it
                        .defaultMinSize(minHeight = 280.dp)
                        .fillMaxHeight()
                        .width(150.dp)
                } else if (isSpotlightVideoProductCard) {
                    it.fillMaxSize()
                } else {
                    // A vertical card, or any card with no flag set, keeps the chain unchanged.
                    it
                }
            }
    )
}

fun Modifier.productCardBackgroundModifier(
    isProductInFeaturedPastCarousel: Boolean = false,
    contentDescForProductCard: String
): Modifier {
    return this.then(
        Modifier
            .semantics(mergeDescendants = true) {
                contentDescription = contentDescForProductCard
            }
            .fillMaxWidth()
            .defaultMinSize(minHeight = sizeHeight1700)
            .then(
                if (isProductInFeaturedPastCarousel) {
                    Modifier.background(color = colorGeneralGrey10)
                } else {
                    Modifier
                }
            )
    )
}

fun Modifier.productCardImageModifier(): Modifier {
    // The empty clearAndSetSemantics block drops the image and its children from the accessibility
    // tree, and the disabled focusable keeps it out of focus traversal.
    return this
        .clearAndSetSemantics {  }
        .focusable(enabled = false)
        .layoutId("PRODUCT_IMAGE_LAYOUT_ID")
        .then(
            if (isHorizontalProductCard) {
                // Horizontal cards get a fixed sizeWidth1750 by sizeHeight1750 box with horizontal
                // padding; the final branch uses the same box without padding.
                Modifier
                    .width(sizeWidth1750)
                    .height(sizeHeight1750)
                    .padding(horizontal = space100)
            } else if (isCarouselProductCard) {
                Modifier.padding(space100)
            } else if (isSpotlightVideoProductCard) {
                // Spotlight video images fill their space after uneven padding, with the most
                // padding at the bottom.
                Modifier
                    .padding(
                        start = space200,
                        top = space50,
                        end = space200,
                        bottom = space400
                    ).fillMaxSize()
            } else {
                Modifier.width(sizeWidth1750).height(sizeHeight1750)
            }
        )
}

fun Modifier.buyItAgainLabelModifier(
    label: String,
    isShowBuyItAgain: Boolean,
    isToShowMadeToOrderLabel: Boolean,
    isToShowBestSellerLabel: Boolean
): Modifier {
    return this then Modifier
        .layoutId("BUY_IT_AGAIN_LAYOUT_ID")
        .zIndex(0f)
        .focusable(enabled = true)
        .semantics {
            contentDescription = label
        }
        .then(
            Modifier
                .background(
                    color = getLabelBgColor(
                        isToShowMadeToOrderLabel,
                        isShowBuyItAgain,
                        isToShowBestSellerLabel
                    ),
                    shape = if (isHorizontalProductCard) {
                        RoundedCornerShape(bottomEnd = space100)
                    } else {
                        RoundedCornerShape(space100)
                    }
                )
                .padding(horizontal = space100)
        )
}

fun Modifier.productCardTitleModifier(): Modifier {
    return this then Modifier
        .zIndex(6f)
        .focusable(enabled = true)
        .semantics { heading() }
        .layoutId("PRODUCT_NAME_LAYOUT_ID")
        .then(
            if (isHorizontalProductCard) {
                Modifier.padding(
                    top = space100,
                    end = space300,
                    bottom = space0
                )
            } else {
                Modifier
            }
        )
}

fun Modifier.productCardCouponModifier(couponLabel: String): Modifier {
    // Layer 14 with the flag on, 11 with it off. clearAndSetSemantics replaces the children's
    // semantics, so only couponLabel is announced.
    return this then Modifier
        .zIndex(if (isSnapPrepOrSizeTagFFEnabled) 14f else 11f)
        .focusable(enabled = true)
        .clearAndSetSemantics {
            contentDescription = couponLabel
        }.then(
            if (isCarouselProductCard || isVerticalProductCard) {
                Modifier.fillMaxWidth()
            } else {
                Modifier.wrapContentWidth(Alignment.Start)
            }
        )
        .layoutId("COUPON_VIEW_LAYOUT_ID")
        .then(
            if (isHorizontalProductCard) {
                Modifier
                    .padding(
                        top = space200,
                        end = space300
                    )
            } else {
                Modifier
            }
        )
}

fun Modifier.productOutOfStockLabelModifier(outOfStockContentDescription: String): Modifier {
    // This uses the same layers as similarProductModifier, 17 with the flag on and 14 with it off;
    // only outOfStockContentDescription is announced, in place of the children's semantics.
    return this then Modifier
        .zIndex(if (isSnapPrepOrSizeTagFFEnabled) 17f else 14f)
        .focusable(enabled = true)
        .padding(end = space200)
        .layoutId("PRODUCT_CARD_OUT_OF_STOCK_LAYOUT_ID")
        .clearAndSetSemantics {
            contentDescription = outOfStockContentDescription
        }
}

fun Modifier.verticalDividerModifier(): Modifier {
    // The divider is a fixed sizeHeight200 by borderWidth100 box, with no layer or focus.
    return this then Modifier
        .layoutId("PRODUCT_CARD_VERTICAL_DIVIDER_LAYOUT_ID")
        .height(sizeHeight200)
        .width(borderWidth100)
}

fun Modifier.similarProductModifier(
    isIsmProductCard: Boolean = false,
    isSimilarItemClickable: Boolean = false,
    similarProductContentDescription: String = "",
    onClickEvent: (() -> Unit)? = null
): Modifier {
    // By default the click is disabled and no start padding is added. The content description
    // replaces the children's semantics.
    return this then Modifier
        .zIndex(if (isSnapPrepOrSizeTagFFEnabled) 17f else 14f)
        .focusable(enabled = true)
        .layoutId("SIMILAR_ITEM_LAYOUT_ID")
        .wrapContentSize()
        .clearAndSetSemantics {
            contentDescription = similarProductContentDescription
        }
        .clickable(
            enabled = isSimilarItemClickable,
            onClick = {
                onClickEvent?.invoke()
            }
        )
        .padding(start = if (isIsmProductCard) space200 else space0)
}

fun Modifier.dividerModifier(): Modifier {
    return this then Modifier
        .layoutId("DIVIDER_LAYOUT_ID")
        .then(
            if (isCarouselProductCard) {
                Modifier.width(borderWidth100)
            } else if (isVerticalProductCard) {
                Modifier
                    .height(borderWidth100)
                    .width(borderWidth100)
            } else if (isHorizontalProductCard) {
                Modifier
                    .height(borderWidth100)
            } else {
                Modifier
            }
        )
}
