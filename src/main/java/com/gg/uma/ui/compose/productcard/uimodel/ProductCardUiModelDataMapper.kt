/*
 * Builds the Compose product-card model from a ProductModel. It reads the product's own fields and
 * helpers together with card-wide flags on ProductCardItemWrapper and ProductCardFeatureFlag.
 * getProductCardUiModel is the single entry point that assembles the whole card. It calls one
 * private builder per section (labels, aisle, price, size/prep-time tags, coupon, rating, seller,
 * similar items, add CTA, add-to-list), and each builder reads only the product and those flags.
 * No state is kept between calls, so the builders can run in any order. The result depends on the
 * flags' current values, such as which card layout is active.
 */
package com.gg.uma.ui.compose.productcard.uimodel

import android.view.View
import com.gg.uma.ui.compose.productcard.ProductCardFeatureFlag
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.updatePDSStepperType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.displaySizePrepTimeMTOWrapperComponent
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getAddToListVisibility
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getAisleInformation
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getApproxLabel
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getAvailabilityTimeDisplay
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getCouponData
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getCouponUpdatedStatus
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getCouponVisibility
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getMkpSellerInfoLabelVisibility
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getPricePerUnitOrEach
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getProductPriceContentDescription
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getProductVariantData
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getSizeWeightAndPackTag
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getSponsoredLabel
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isProductPriceSameWithPricePerUnit
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToDisplayAvailabilityLabel
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToDisplayBestSeller
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToDisplayPrepTime
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToShowAisleInformation
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToShowBuyItAgainText
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToShowPricePerWeight
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToShowPriceText
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToShowStartingAt
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isValidForShowMapLink
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.showCustomerProductRating
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.ProductCardUtils
import com.gg.uma.ui.compose.productcard.stepper.PDSListStepperType
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.canAddProductToMtoCart
import com.dornerel.mcommerce.android.model.getAisleInfo
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.model.showSimilarItemVisibility
import com.dornerel.mcommerce.android.model.viewSimilarOld
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * Maps [ProductModel] and related data into [ProductCardUiModel] for Compose consumption.
 */
object ProductCardUiModelDataMapper {

    /**
     * Entry point for a full card. position, productCardType, isProductListSearch and screenName
     * are forwarded only to the add CTA and out-of-stock builders; the other sections depend on
     * the product and global flags alone.
     */
    fun ProductModel.getProductCardUiModel(
        position: Int?,
        productCardType: ProductCardType = ProductCardType.VPC,
        isProductListSearch: Boolean = false,
        screenName: AdScreen? = null
    ): ProductCardUiModel {
        // Prep time text is null-safe: a null or empty preparationTime gives "", and so does a
        // null from Util.getPreparationTime, so prepTime is never null.
        val isToDisplayPrepTime = this.isToDisplayPrepTime()
        val prepTimeDisplay = preparationTime?.takeIf { it.isNotEmpty() }?.let {
            Util.getPreparationTime(it, false) ?: ""
        } ?: ""

        val snapEligible = snapEligible
        // The card title prefers description and falls back to name only when description is null
        // or empty.
        val name = if (description.isNotNullOrEmpty()) description else name
        return ProductCardUiModel(
            id = id,
            imageUiModel = ImageUiModel(
                imageUrl = imageUrl,
                isSpotlightVideoProductCard = ProductCardItemWrapper.isSpotlightVideoProductCard
            ),
            buyItAgainPrepTimeSubscribedUiModel = buyItAgainPrepTimeSubscribedLabelUiModel(),
            sponsoredLabel = getSponsoredLabel(),
            aisleUiModel = getAisleUiModel(),
            priceUiModel = getPriceUiModel(),
            productDescription = name,
            snapEligible = snapEligible,
            displayPrepTime = isToDisplayPrepTime,
            displayBestSeller = isToDisplayBestSeller(),
            prepTime = prepTimeDisplay,
            productSizePrepTimeMtoWrapperUiModel = getProductSizePrepTimeMtoWrapperUiModel(),
            variantDataUiModel = getProductVariantData(),
            couponUiModel = getCouponUiModel(),
            similarProductUiModel = getSimilarProductUiModel(),
            isProductListSearch = isProductListSearch,
            ratingUiModel = getRatingUiModel(),
            mkpSellerUiModel = getMarketplaceSellerUiModel(),
            addCtaUiModel = getAddCtaUiModel(position, productCardType, isProductListSearch, screenName),
            showOutOfStockLabel = showOutOfStockLabel(isProductListSearch),
            addToListUiModel = getAddToListUiModel(),
            position = position,
            saveAndScheduleLabel = saveAndScheduleLabel,
            saveAndScheduleVisibility = (saveAndScheduleVisibility)
        )
    }

    /**
     * Decides which single top label the card shows. displayBestSellerRank is true only when every
     * other label here is false, so the bestseller badge has the lowest priority.
     */
    private fun ProductModel.buyItAgainPrepTimeSubscribedLabelUiModel(): BuyItAgainPrepTimeSubscribedLabelUiModel {
        // Buy-it-again applies only to carousel and vertical layouts; on a horizontal card both
        // flags stay false even if isFromBuyItAgain is set.
        val isCarouselBuyItAgain = ProductCardItemWrapper.isCarouselProductCard && this.isFromBuyItAgain
        val isVerticalBuyItAgain = ProductCardItemWrapper.isVerticalProductCard && this.isFromBuyItAgain
        val isBuyItAgain = isCarouselBuyItAgain || isVerticalBuyItAgain
        // Subscribed needs both a non-empty saveAndScheduleLabel and isProductSubscribed; the
        // subscribed tag is then shown only together with buy-it-again.
        val isSubscribed = this.saveAndScheduleLabel.isNotNullOrEmpty() &&
                ProductCardItemWrapper.isProductSubscribed(this)
        val isBuyItAgainSubscribedTag = isBuyItAgain && isSubscribed
        // The buy-it-again text is suppressed on vertical buy-it-again cards, which are already
        // covered by isVerticalBuyItAgain.
        val isToShowBuyItAgainText = !isVerticalBuyItAgain &&
                isToShowBuyItAgainText()
        // The made-to-order label shows only while size tags are off, the store is MTO-eligible,
        // and the product is neither showing buy-it-again text nor subscribed. The raw
        // isToShowBuyItAgainText() is used here, not the vertical-filtered value.
        val isMadeToOrderProductLabel = !ProductCardFeatureFlag.isSizeTagsPCEnabled &&
                ProductCardItemWrapper.isStoreEligibleForMto(isMadeToOrderProduct) &&
                !isToShowBuyItAgainText() &&
                !ProductCardItemWrapper.isProductSubscribed(this)
        // The prep-time label is limited to horizontal and carousel cards, and only when both the
        // size-tag and snap/prep-tag flags are off.
        val isPreparationTimeLabel = !ProductCardFeatureFlag.isSizeTagsPCEnabled &&
                !ProductCardFeatureFlag.isSnapAndPrepTagEnabled &&
                (ProductCardItemWrapper.isHorizontalProductCard || ProductCardItemWrapper.isCarouselProductCard) &&
                isToDisplayPrepTime()
        return BuyItAgainPrepTimeSubscribedLabelUiModel(
            displaySubscribedLabel = isBuyItAgainSubscribedTag,
            displayBuyItAgainLabel = isToShowBuyItAgainText,
            displayMadeToOrderLabel = isMadeToOrderProductLabel,
            displayPrepTimeLabel = isPreparationTimeLabel,
            prepTime = Util.getPreparationTime(preparationTime, false),
            displayBestSellerRank = shouldShowBestsellerBadge() &&
                    !isVerticalBuyItAgain &&
                    !isCarouselBuyItAgain &&
                    !isBuyItAgainSubscribedTag &&
                    !isMadeToOrderProductLabel &&
                    !isToShowBuyItAgainText &&
                    !isPreparationTimeLabel
        )
    }

    /**
     * isAisleClickable and isValidToShowMapLink are given the same value.
     */
    private fun ProductModel.getAisleUiModel(): AisleUiModel {
        // getAisleInfo().isValidForShowMapLink() is evaluated twice, once for each of the two
        // fields.
        return AisleUiModel(
            isAisleClickable = getAisleInfo().isValidForShowMapLink(),
            aisleInfo = getAisleInformation(),
            isToShowAisleInformation = isToShowAisleInformation(),
            isValidToShowMapLink = getAisleInfo().isValidForShowMapLink()
        )
    }

    /**
     * Builds the price block. The promo price suffix depends on whether the product is sold by
     * weight, and the per-weight line is hidden where it would repeat the main price.
     */
    private fun ProductModel.getPriceUiModel(): PriceUiModel {
        val productPrice = getPricePerUnitOrEach()
        // For example, unitQuantity "LB" gives " / lb" and a null unitQuantity defaults to " /
        // lb". After trim() below, formatPromoPrice receives "/ lb", or "ea" for items sold each.
        val weightUnit = unitQuantity?.lowercase()?.let { " / $it" } ?: " / lb"
        val priceSuffix = if (ProductCardItemWrapper.isToShowSelectWeightView(this)) weightUnit else "ea"
        val formattedPrice = ProductCardUtils.formatPromoPrice(priceSuffix.trim(), productPrice) ?: ""
        // The right-hand originalPrice is the product's property, because a local val is not in
        // scope inside its own initializer. The local then holds the formatted strike price, or ""
        // when strikePrice returns null.
        val originalPrice = ProductCardUtils.strikePrice(productPrice, originalPrice) ?: ""
        // The weight line is computed only when per-weight pricing applies and the unit price
        // differs from the product price; otherwise it stays "".
        val weight = if (isToShowPricePerWeight()
            && !isProductPriceSameWithPricePerUnit()) {
            ProductCardUtils.formatWeight(weightString)
        } else {
            ""
        }
        return PriceUiModel(
            productPrice = formattedPrice,
            strikePrice = originalPrice,
            weightedPrice = if (ProductCardItemWrapper.isCarouselProductCard.not() && (ProductCardItemWrapper.isVerticalProductCard && this.isFromBuyItAgain).not()) weight ?: "" else  "",
            productPriceContentDescription = getProductPriceContentDescription(weight, isCarouselCard = ProductCardItemWrapper.isCarouselProductCard),
            approxLabel = getApproxLabel(),
            sponsoredLabel = if (ProductCardItemWrapper.isCarouselProductCard || ProductCardItemWrapper.isVerticalProductCard) getSponsoredLabel() else "",
            isToShowStartingAt = isToShowStartingAt(),
            displayPrice = isToShowPriceText()
        )
    }

    /**
     * Only ranks 1 and 2 get the badge. The badge is hidden when the product is shown inside the
     * bestsellers carousel, where the carousel title is compared case-insensitively to the
     * localized string. Wine, marketplace and MKP items are excluded.
     */
    private fun ProductModel.shouldShowBestsellerBadge(): Boolean {
        return isToDisplayBestSeller() &&
                listOf(1, 2).contains(bestSellerRank) &&
                !this.productModelForAnalytics.carouselTitle.equals(Settings.GetSingltone().appContext.getString(R.string.bestsellers_carousel_title), true) &&
                isForWine.not() &&
                isForMarketPlace.not() &&
                isMkpItem.not()
    }

    private fun ProductModel.shouldShowAvailabilityLabel(): Boolean {
        return isToDisplayAvailabilityLabel()
    }

    private fun ProductModel.getProductSizePrepTimeMtoWrapperUiModel(): ProductSizePrepTimeMtoWrapperUiModel {
        // Builds the size, prep-time, MTO and availability tag row; whether the row is shown at
        // all comes from displaySizePrepTimeMTOWrapperComponent.
        val isDisplaySizePrepTimeMTOWrapper = displaySizePrepTimeMTOWrapperComponent()
        // The triple holds the pack tag, the size/weight tag and their content description, in that
        // order, each lowercased for display.
        val size = getSizeWeightAndPackTag().first.lowercase()
        val weightLabel = getSizeWeightAndPackTag().second.lowercase()
        val packagingLabel = getSizeWeightAndPackTag().third.lowercase()
        val preparationTime = preparationTime.orEmpty()
        // Both the flag and the tag text are vars because the MTO branch below overrides them.
        var isToShowTimeToFill = isToDisplayPrepTime()
        var preparationTimeTagValue = preparationTime?.takeIf { it.isNotEmpty() }?.let {
            Util.getPreparationTime(it, false)
        } ?: ""
        // For MTO-eligible stores with a short prep time, the tag text is replaced with the
        // localized MTO title. The tag is then forced visible even if isToDisplayPrepTime()
        // returned false.
        if (ProductCardItemWrapper.isStoreEligibleForMto(isMadeToOrderProduct) && with(ProductCardUtils) { preparationTime.isShortPrepTime() }) {
            preparationTimeTagValue = Settings.GetSingltone().appContext.resources.getString(R.string.pdp_mto_title)
            isToShowTimeToFill = true
        }
        val isSnap = snapEligible

        // The current weekday is taken from DateConversionUtils.currentDate rather than the system
        // clock. Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); for a Wednesday, 4 is
        // passed to getAvailabilityTimeDisplay.
        val currentDate = DateConversionUtils.currentDate
        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        val currentDayOfWeek = calendar[Calendar.DAY_OF_WEEK]

        // The availability text is always computed, but it is emitted only when
        // shouldShowAvailabilityLabel() is true; otherwise the model gets "".
        val availabilityTimeDisplayed = getAvailabilityTimeDisplay(currentDayOfWeek)

        return ProductSizePrepTimeMtoWrapperUiModel(
            displaySizePrepTimeMTOWrapperComponent = isDisplaySizePrepTimeMTOWrapper,
            packageItemQtyLabel = size,
            sizeWeightLabel = weightLabel,
            packageSizeWeightQtyTagContentDesc = packagingLabel,
            isToShowPrefTime = isToShowTimeToFill,
            prepTime = preparationTimeTagValue,
            isSnapEligible = isSnap,
            isAvailableDisplayTime = if (shouldShowAvailabilityLabel()) availabilityTimeDisplayed else ""
        )
    }

    /**
     * Builds the coupon block; clipStatus is the second element of getCouponData().
     */
    private fun ProductModel.getCouponUiModel(): CouponUiModel {
        val couponVisibility = getCouponVisibility()
        val isCouponUpdated = getCouponUpdatedStatus()
        val offerState = this.offersState
        val couponData = getCouponData()
        // The content description price comes from couponData.first whenever offersState has
        // entries. In the other branches it ends up null.
        val productPrice = when {
            offerState.isNotEmpty() -> couponData.first
            offerState == null      -> null
            else                    -> offerState.firstOrNull()?.price
        }
        return CouponUiModel(
           displayCoupon = couponVisibility,
           couponStatus = isCouponUpdated,
           offers = offerState,
           couponData = couponData,
           couponContentDesc = productPrice,
           clipStatus = couponData.second
        )
    }

    private fun ProductModel.getRatingUiModel() : RatingUiModel {
        val reviewCount = productReviewCount.orEmpty()
        // Larger sizes are used when any snap, prep or size tag flag is on: 12/13 instead of 9/10.
        // They are passed in the fields named zIndexRating and zIndexReview.
        val starSize = if (ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled) 12f else 9f
        val textSize = if (ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled) 13f else 10f
        val showRating = showCustomerProductRating()
        // The rating row needs all four conditions: the product's rating check, a horizontal card,
        // and both review flags.
        val isRatingVisible = showRating && ProductCardItemWrapper.isHorizontalProductCard
                && ProductCardItemWrapper.isTestReviewsInPCmBoxEnabled && ProductCardFeatureFlag.isTestReviewsFFEnabled
        val avgRating = if (productAvgRating.isNullOrEmpty().not()) productAvgRating?.toDouble() ?: 0.0 else 0.0
        // The count is parsed as a double and then rounded, so "12.6" becomes 13 and "7" becomes
        // 7. The raw string is still passed unchanged as productReviewCount.
        val reviewCountInt = if (productReviewCount.isNullOrEmpty().not()) productReviewCount?.toDouble()?.roundToInt() ?: 0 else 0
        return RatingUiModel(
            productAvgRating = avgRating,
            productReviewCount = reviewCount,
            zIndexRating = starSize,
            zIndexReview = textSize,
            displayRating = isRatingVisible,
            productReviewCountContentDesc = reviewCountInt
        )
    }

    /**
     * A missing seller gives empty seller id and name instead of null; label visibility is decided
     * separately by getMkpSellerInfoLabelVisibility.
     */
    private fun ProductModel.getMarketplaceSellerUiModel(): MKPSellerUiModel {
        return MKPSellerUiModel(
            sellerId = seller?.sellerId ?: "",
            sellerName = seller?.sellerName ?: "",
            mkpSellerInfoLabelVisibility = getMkpSellerInfoLabelVisibility()
        )
    }

    private fun ProductModel.getSimilarProductUiModel() : SimilarProductUiModel {
        // The similar-items arrow shows only on horizontal or vertical cards when viewSimilarOld
        // reports View.VISIBLE. Clickability is computed independently, so a card can be clickable
        // with no arrow.
        val isArrowVisible = (ProductCardItemWrapper.isHorizontalProductCard ||
                ProductCardItemWrapper.isVerticalProductCard) && viewSimilarOld(false, showSimilarItemVisibility(false)) == View.VISIBLE
        return SimilarProductUiModel(
            similarItemIsClickable = ProductCardItemWrapper.similarItemIsClickable(this),
            isToShowSimilarProductLink = isArrowVisible
        )
    }

    /**
     * The out-of-stock label needs a horizontal card and a non-empty unavailability message, and
     * applies either in product-list search or when checkISMProductCardType() holds.
     */
    private fun ProductModel.showOutOfStockLabel(isProductListSearch: Boolean) : Boolean {
        return ProductCardItemWrapper.isHorizontalProductCard &&
                getUnavailabilityMessage().isNotEmpty() &&
                (isProductListSearch || ProductCardItemWrapper.checkISMProductCardType())
    }

    /**
     * Public so the CTA can be rebuilt alone. Its defaults match getProductCardUiModel. It uses
     * getUnavailabilityMessage(false), while showOutOfStockLabel uses the no-argument form.
     */
    fun ProductModel.getAddCtaUiModel(position: Int?,productCardType: ProductCardType = ProductCardType.VPC, isProductListSearch: Boolean = false, screenName: AdScreen? = null): AddCtaUiModel {
        val unavailabilityMessage = getUnavailabilityMessage(false)
        // The stepper type depends on the unavailability message and on whether the card is in
        // product-list search.
        val pdsStepperType = updatePDSStepperType(unavailabilityMessage,isProductListSearch)
        val isAddEnable = canAddProductToMtoCart()
        // Weighted products get the weighted list stepper and all others the regular one.
        val pdsListStepperType = if(ProductCardItemWrapper.isWeightedProduct(this))
            PDSListStepperType.WEIGHTED_LIST_ITEM
        else
            PDSListStepperType.REGULAR_LIST_ITEM
        // The CTA unit is a fixed "lb" or "ea". Unlike the price suffix, it ignores unitQuantity.
        val selectedWeightType = if(ProductCardItemWrapper.isToShowSelectWeightView(this)) "lb" else "ea"

        // isHorizontalProduct is true only for ProductCardType.HPC, and isMyListSwapPCUi only when
        // screenName is AdScreen.PRODUCT_CARD_SWAP, so a null screenName gives false.
        return AddCtaUiModel(
            position = position,
            description = this.description,
            pdsStepperType = pdsStepperType,
            qty = this.qtyState,
            maxQty = this.maxQtyState,
            selectedWeight = this.selectedWeightState.toFloat(),
            maxWeight = this.maxWeightState.toFloat(),
            priceUnit =  selectedWeightType,
            weightIncrement = this.weightIncrement,
            unavailabilityMessage = unavailabilityMessage,
            isMadeToOrderProduct = this.isMadeToOrderProduct,
            isMtoCustomizeProduct = this.isMtoCustomizeProduct,
            isMarketplaceProduct = this.isMkpItem,
            productIsEligibleToAddInMTOCart = isAddEnable,
            isHorizontalProduct = productCardType == ProductCardType.HPC,
            isProductListSearch = isProductListSearch,
            pdsListStepperType = pdsListStepperType,
            quantityAddedInProductList = this.quantityAddedInProductListState,
            selectedWeightInProductList = this.selectedWeightInProductListState,
            maxWeightForProductList = this.maxWeightForProductList,
            weightIncrementForProductList = this.weightIncrementForProductList,
            isMyListSwapPCUi = screenName == AdScreen.PRODUCT_CARD_SWAP
        )
    }

    /**
     * Public so the add-to-list icon can be refreshed alone; it combines the product's added-state
     * with the visibility rule from getAddToListVisibility.
     */
    fun ProductModel.getAddToListUiModel() : AddToListUiModel {
        return AddToListUiModel(
            isAddedToProductList = this.isAddedToProductListState,
            isAddToListIconVisible = getAddToListVisibility()
        )
    }
}
