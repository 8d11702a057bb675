package com.gg.uma.feature.mylist.model

import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardUtils
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import java.util.Locale

/**
 * Weighted items are priced per unit via pricePer; all others use price.
 */
fun MyProductListUiModel.getPricePerUnitOrEach(): Double? = if (isWeightedItem()) pricePer else price

fun MyProductListUiModel.getCouponVisibility(): Boolean = GeoExt.isNull(offers)


/**
 * Joins every offer's status in list order with no separator; no offers gives an empty string.
 */
fun MyProductListUiModel.getCouponUpdatedStatus(): String {
    var status =""
    this.offers.forEach {
        status+=it.status
    }
    return status
}

/**
 * Returns label, clip state and whether the single-offer form applies. No offers gives an empty
 * label, UN_CLIPPED and false.
 */
fun MyProductListUiModel.getCouponData(): Triple<String ,PDSClipButtonStatus, Boolean> {
    val totalOffers = offers.size
    val clippedCount = offers.filter { it.isClipped() }.count()
    val appliedCount = offers.filter { it.isApplied() }.count()
    var couponStatus =  PDSClipButtonStatus.UN_CLIPPED
    var count = ""
    var isNewDealToShow = false
    when {
        totalOffers > 1 -> {
            if (clippedCount == 0) {
                count = Settings.GetSingltone().getAppContext().resources.getQuantityString(R.plurals.deals_available, totalOffers, totalOffers)
                couponStatus =  PDSClipButtonStatus.UN_CLIPPED
                } else {
                // The label shows the applied count when any offer is applied, otherwise the
                // clipped count, e.g. 2 of 3 clipped with none applied gives clippedCount 2 and
                // total 3.
                count = if (appliedCount > 0)
                    Settings.GetSingltone().getAppContext().resources.getString(R.string.deals_clipped_new, appliedCount, totalOffers)
                else
                    Settings.GetSingltone().getAppContext().resources.getString(R.string.deals_clipped_new, clippedCount, totalOffers)
                couponStatus =  PDSClipButtonStatus.CLIPPED
                }
        }
        totalOffers == 1 -> {
            // Single offer
            count = offers.firstOrNull()?.price.toString()
            isNewDealToShow = true
                couponStatus =  if (offers.firstOrNull()?.isClipped() == true || offers.firstOrNull()?.isApplied() == true) {
                PDSClipButtonStatus.CLIPPED
            } else {
                    PDSClipButtonStatus.UN_CLIPPED
            }
        }
    }
    return Triple(count, couponStatus, isNewDealToShow)
}


/**
 * Weighted items always return true, because getPricePerUnitOrEach already returns pricePer for
 * them.
 */
fun MyProductListUiModel.isProductPriceSameWithPricePerUnit(): Boolean {
    val pricePerUnit = getPricePerUnitOrEach()
    return pricePerUnit == pricePer
}

fun MyProductListUiModel.getProductPriceContentDescription(pricePerWeight: String?): String {
    // 1. Determine if the item is on promotion
    val isPromotionAvailable = (basePrice ?: 0.0) > (price ?: 0.0)

    // 2. Format the UOM (e.g., "per lb")
    val displayUnitText = displayUnitQuantityText.orEmpty().takeIf {
        // Any unit text containing "ea", ignoring case, is read out as the each string.
        it.isNotBlank()
    }?.let { perUnitText ->
        ProductCardItemWrapper.resources.getString(R.string.text_per) +
                " " +
                if (perUnitText.contains("ea", ignoreCase = true)) {
                    ProductCardItemWrapper.resources.getString(R.string.text_each)
                } else perUnitText
    }.orEmpty()


    // 4. Retrieve all dynamic content (promo status, UOM, prices, weight)
    val promoExclusiveText = if (isPromotionAvailable)
        ProductCardItemWrapper.resources.getString(R.string.product_price_view_promo)
    else ""

    val currentPriceFormatted = ProductCardUtils.formatDouble(price)

    val originalPriceFormatted = if (isPromotionAvailable)
        ProductCardItemWrapper.resources.getString(R.string.product_price_view_original, ProductCardUtils.formatDouble(basePrice))
    else
        ""

    val weightText = pricePerWeight

    // 5. Construct the localized description string
    val desc = ProductCardItemWrapper.resources.getString(
        R.string.product_price_content_description,
        "", // Placeholder (unspecified format argument %1)
        "", // Placeholder (unspecified format argument %2)
        promoExclusiveText,
        currentPriceFormatted,
        displayUnitText,
        originalPriceFormatted,
        weightText
    )

    return desc
}

fun MyProductListUiModel.isToShowPricePerWeight(): Boolean = (pricePer != null && isToShowPriceText())

fun MyProductListUiModel.getWeightString(): String {
    // E.g. pricePer 2.5 and unitQuantity "LB" give "$2.50 / lb". Locale.ROOT keeps lowercasing
    // independent of the device language.
    return if (pricePer != null && unitQuantity != null) {
        val priceStr = String.format("%.2f", pricePer)
        "$" + priceStr + " " + "/" + " " +
                unitQuantity.toString().lowercase(Locale.ROOT)
    } else {
        ""
    }
}

fun MyProductListUiModel.isToShowPriceText(): Boolean {
    // A null, zero or negative price hides the price text.
    return (price ?: 0.00) > 0.00
}
