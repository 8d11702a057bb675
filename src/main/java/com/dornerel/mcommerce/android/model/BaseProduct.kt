/*
 * Declares a product contract in which every member has a default, so implementers supply only the
 * fields they carry. Several defaults read per-product cart quantity and weight from Settings,
 * keyed by id(). The extension getPriceWrapper branches on sellByWeight() to one of three private
 * builders or a generic branch. Each path produces a PriceWrapper holding a display price,
 * per-unit text, a rounded numeric price and a unit label. getChannelEligibility packs channel
 * flags into a bitmask, getConsistentSCPPrice reconciles two prices, and the two inventory
 * functions decide stock from ChannelInventory counts, the general one consulting the stored
 * delivery preference.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AEMZoneAnalytics
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Utils
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Every member has a body, so implementing classes override only what their data provides. Members
 * that are not overridden return null, false, 0, 0.0 or -1, and a few compute their result from
 * other members or from Settings.
 */
interface BaseProduct {

    fun upc(): String? {
        return null
    }

    fun id(): String? {
        return null
    }

    fun searchTerm(): String? {
        return null
    }

    fun status(): String? {
        return null
    }

    fun name(): String? {
        return null
    }

    fun restricted(): Boolean {
        return false
    }

    fun productReviewDisplayEligible(): String? {
        return null
    }

    fun sponsored(): Boolean {
        return false
    }

    fun preparationTime(): String? {
        return null
    }

    fun temperatureFlag(): String? {
        return null
    }

    fun serviceDeptNum(): String? {
        return null
    }

    fun channelInventory(): ChannelInventory? {
        return null
    }

    fun channelEligibility(): ChannelEligibility? {
        return null
    }

    fun algoType(): String? {
        return null
    }

    fun productReviewCount(): String? {
        return null
    }

    fun shelfDimensionDpth(): String? {
        return null
    }

    fun eventTracking(): EventTracking? {
        return null
    }

    fun itemPackageUOM(): String? {
        return null
    }

    fun isCustomizableMtoProduct(): String? {
        return null
    }

    fun displayType(): String? {
        return null
    }

    fun cfTitle(): String? {
        return null
    }

    fun inStoreShoppingElig(): String? {
        return null
    }

    fun fixtureXcoordinateNbr(): String? {
        return null
    }

    fun productReviewWriteEligible(): String? {
        return null
    }

    fun multiCustomizations(): Boolean? {
        return null
    }

    fun fixtureYcoordinateNbr(): String? {
        return null
    }

    fun isSNSProduct(): Boolean? {
        return null
    }

    fun isArProduct(): String? {
        return null
    }

    fun aisleLocation(): String? {
        return null
    }

    fun aislePositionTxt(): String? {
        return null
    }

    fun adId(): String? {
        return null
    }

    fun unavailableReason(): String? {
        return null
    }

    fun aisleName(): String? {
        return null
    }

    fun optionsList(): List<OptionsItem>? {
        return null
    }

    fun productRatingBPN(): String? {
        return null
    }

    fun productTrackingIsDisabled(): Boolean? {
        return null
    }

    fun sellerId(): String? {
        return null
    }

    fun isMtoProduct(): String? {
        return null
    }

    fun isMarketplaceProduct(): String? {
        return null
    }

    fun unitOfMeasure(): String? {
        return null
    }

    fun productAvgRating(): String? {
        return null
    }

    fun shelfName(): String? {
        return null
    }

    fun maxWeight(): String? {
        return null
    }

    fun sellByWeight(): String? {
        return null
    }

    fun linkPluNumber(): String? {
        return null
    }

    fun minWeight(): String? {
        return null
    }

    fun averageWeight(): String? {
        return null
    }

    fun agreementId(): String? {
        return null
    }

    fun departmentName(): String? {
        return null
    }

    fun aisleId(): String? {
        return null
    }

    fun snsSavings(): SnsSavings? {
        return null
    }

    fun slotXcoordinateNbr(): String? {
        return null
    }

    fun slotYcoordinateNbr(): String? {
        return null
    }

    fun promoType(): String? {
        return null
    }

    fun isSCPflagEnabled(): Boolean? {
        return false
    }

    fun bpnId(): String? {
        return null
    }

    fun shelfXcoordinateNbr(): String? {
        return null
    }

    fun sellerName(): String? {
        return null
    }

    fun unitQuantity(): String? {
        return null
    }

    fun itemSizeQty(): String? {
        return null
    }

    fun shelfYcoordinateNbr(): String? {
        return null
    }

    /*Substitution*/
    fun isSubstitutionV2PreferenceSet(): Boolean = false

    fun isWrapperProduct(): Boolean = false

    fun isNoSubstitutionChecked(): Boolean = false

    fun substitutionPreferenceV2(): String? = null

    fun substitutionValue(): String? = null

    fun displayUnitQuantityText(): String? = null

    fun displayEstimateText(): String? = null

    fun sizeTagUnitOfMeasure(): String? = null

    fun substituteItemList(): List<CartItem>? = null

    /**
     * Builds a fresh OffersDBManager on each call and queries with upc() plus this product's BOGO
     * flag and promo texts, so overriding isBogoAvailable, promoText or promoDescription changes
     * the lookup.
     */
    suspend fun offersSuspend(): List<OfferObject> {
        return OffersDBManager().getOffersDetailsSuspend(upc(),isBogoAvailable(),promoText(),promoDescription())
    }

    fun price(): Double {
        return 0.0
    }

    fun snsSub(): SnsSubscription? {
        return null
    }

    /**
     * Defaults to 0.0 rather than null, unlike most optional members here.
     */
    fun originalPrice(): Double? {
        return 0.0
    }

    fun promoText(): String? = null

    fun promoDescription(): String? = null

    fun isItemOutOfStock(): Boolean? {
        return false
    }

    fun promoEndDate(): String? = null

    fun incrementWeight(): String? = null

    fun bestSellerRank(): Int? {
        return null
    }

    fun fulfillmentStartTime(): String? {
        return null
    }

    fun fulfillmentEndTime(): String? {
        return null
    }

    fun fulfillmentStartTimeHoliday(): String? {
        return null
    }

    fun fulfillmentEndTimeHoliday(): String? {
        return null
    }

    fun fulfillmentStartTimeSaturday(): String? {
        return null
    }

    fun fulfillmentEndTimeSaturday(): String? {
        return null
    }

    fun fulfillmentStartTimeSunday(): String? {
        return null
    }

    fun fulfillmentEndTimeSunday(): String? {
        return null
    }

    fun showProp65Icon(): Boolean? {
        return false
    }

    fun comment(): String? = null

    /**
     * True only when available(), price() is positive and promoType() is "B" or "M" ignoring case;
     * a null promoType() matches neither, so it yields false.
     */
    fun isBogoAvailable(): Boolean {
        return available() && price() > 0 && (promoType().equals("B", true) || promoType().equals("M", true))
    }

    /**
     * The default entry id is -1, distinct from null.
     */
    fun entryId(): Int? {
        return -1
    }

    /**
     * Reads the stored cart weight for this product's id() from Settings; weightIncrement and
     * isWeightAdded read the same store.
     */
    fun selectedWeight(): Float? {
        return Settings.getCartWeightByProductId(id())
    }

    fun selectedWeightType(): String? {
        return null
    }

    /**
     * Divides the stored weight by qty(): a weight of 3.0 with a qty of 2 gives 1.5. This is
     * floating-point division, so a qty of 0 gives an infinite or NaN value rather than throwing,
     * and a null weight gives null.
     */
    fun weightIncrement(): Double? {
        val sw = selectedWeight()
        return sw?.div(qty())?.toDouble()
    }

    fun maxWeightStepper(): Double {
        return Settings.getMaxWeightByProductId(id()).toDouble()
    }

    /**
     * True only for a stored weight above zero.
     */
    fun isWeightAdded(): Boolean {
        return Settings.getCartWeightByProductId(id()) > 0
    }

    fun available(): Boolean {
        return true
    }

    /**
     * Cart quantity and max quantity both come from Settings keyed by id(), not from the product
     * data itself.
     */
    fun qty(): Int {
        return Settings.getCartQtyByProductId(id())
    }

    fun maxQty(): Int {
        return Settings.getMaxQtyByProductId(id())
    }

    fun minWeightStepper(): Double {
        return 0.0

    }

    fun netPromotionAmount(): Double {
        return 0.0
    }

    fun netPromotionAmountPer(): Double {
        return 0.0
    }

    fun itemPackageQty(): String? {
        return null
    }

    fun adobeMetrics(): PersonalizationAdobeMetrics? {
        return null
    }

    fun unitPrice(): Double? {
        return null
    }

    fun appliedOffers(): List<AppliedOffer?>? {
        return null
    }

    fun prop65WarningIconRequired(): Boolean? {
        return false
    }

    fun getProp65Warning(): String? {
        return null
    }

    fun clippedOffers(): List<ClippedOffer?>? {
        return null
    }

    fun weightStepper(): Double {
        return 0.0
    }

    fun basePricePer(): Double? {
        return 0.0
    }

    fun previousQty():Int{
        return 0
    }

    fun featuredProductId(): String?{return null}

    fun salesRank(): Int{return 0}

    fun aemZoneAnalytics():AEMZoneAnalytics?{return null}

    fun showApprox():Boolean{
        return false
    }

    fun pageImpressionId(): String?{return null}
    fun pastPurchased(): Boolean{
        return false
    }
    fun maxPurchaseQty(): Int?{
        return null
    }

    fun showProp65Text(): Boolean? {
        return false
    }

    fun snapEligible(): Boolean? {
        return false
    }
}

/**
 * One US-locale currency formatter is shared by every price builder below; for example, 4.5
 * formats as "$4.50".
 */
private val priceFormatter = NumberFormat.getCurrencyInstance(Locale.US)

/**
 * Chooses the price layout from the sellByWeight() code; any code other than "I", "P" or "W",
 * including null, takes the generic branch. There, perUnitPrice stays empty when unitQuantity() is
 * null or empty or unitPrice() is null; otherwise unitPrice 0.25 with unitQuantity " OZ " gives
 * "$0.25 / oz". priceWithoutSymbol is price() unrounded, and qty is used only by the "P" and "W"
 * builders.
 */
fun BaseProduct.getPriceWrapper(qty: Double) =

    when (sellByWeight()) {
        "I" -> displayPriceForSellByWeightI()
        "P" -> displayPriceForSellByWeightP(qty)
        "W" -> displayPriceForSellByWeightW(qty)
        else -> PriceWrapper(
            price = priceFormatter.format(price()),
            perUnitPrice = if (unitQuantity().isNullOrEmpty() || unitPrice() == null) ""
            else priceFormatter.format(unitPrice()) + " / " +
                    unitQuantity()?.trim().toString().lowercase(Locale.getDefault()),
            priceWithoutSymbol = price(),
            unitOfMeasurement = null

        )
    }

/**
 * Rounds to cents by scaling: 3.456 becomes 345.6, rounds to 346 and returns 3.46.
 */
private fun roundPrice(inPrice: Double): Double {
    return (inPrice * 100.0).roundToInt() / 100.0
}

/**
 * When unitQuantity() is null nothing inside the let runs, so the result keeps the
 * currency-formatted price, an empty perUnitPrice, a rawPrice of 0.0 and a null unit.
 */
private fun BaseProduct.displayPriceForSellByWeightI(): PriceWrapper {
    var displayPrice = priceFormatter.format(price())
    var unitQuantity = ""
    var rawPrice = 0.0
    var sellBy: String? = null
    // A displayType that is null or not an integer becomes null here and is treated like any value
    // other than 1.
    val typeDisplay: Int? = displayType()?.toIntOrNull()
    unitQuantity()?.let {
        if (it.isNotEmpty()) {
            // Skipped for an empty unit string, but the price below is still rounded and
            // reformatted.
            unitQuantity = String.format(
                "$%.2f / %s",
                unitPrice(),
                it.lowercase(Locale.US).trim()
            )
        }
        // Only displayType 1 appends "/each" and sets the unit. For example, a price of 2.499
        // rounds to 2.5 and shows "$2.50/each", or "$2.50" for other types.
        if (typeDisplay != 1) {
            displayPrice = String.format("$%.2f", roundPrice(price()))
            rawPrice = roundPrice(price())
        } else {
            displayPrice = String.format("$%.2f/each", roundPrice(price()))
            rawPrice = roundPrice(price())
            sellBy = "each"
        }
    }

    return PriceWrapper(
        price = displayPrice,
        perUnitPrice = unitQuantity,
        priceWithoutSymbol = rawPrice,
        unitOfMeasurement = sellBy
    )
}

/**
 * As in the "I" builder, a null unitQuantity() leaves the defaults. Any non-null unit sets
 * rawPrice to the rounded price and the unit label to "each", whatever the displayType.
 */
private fun BaseProduct.displayPriceForSellByWeightP(qty: Double): PriceWrapper {
    var displayPrice = priceFormatter.format(price())
    var unitQuantity = ""
    var rawPrice = 0.0
    var sellBy: String? = null
    val lowerCasePrice = roundPrice(price())
    val typeDisplay: Int? = displayType()?.toIntOrNull()
    unitQuantity()?.let {
        rawPrice = lowerCasePrice
        when (typeDisplay) {
            1 -> {
                // The "/each" price is set before the try, so it survives a parse failure of
                // averageWeight().
                displayPrice = String.format("$%.2f/each", lowerCasePrice)

                try {
                    if (it.isNotEmpty()) {
                        // An averageWeight() that is blank, "0.0" or the text "null" falls back to
                        // the per-unit price line instead of an estimate.
                        if (!averageWeight().isNullOrBlank() && averageWeight() != "0.0" && averageWeight() != "null") {
                            val averageQty = averageWeight()!!.toDouble()
                            // The estimate is qty times the average weight, and %S upper-cases the
                            // unit before a literal "s": qty 2, average weight "1.5" and unit "lb"
                            // give "approx. 3.00 LBs".
                            unitQuantity = String.format(
                                "approx. %.2f %Ss", qty * (averageQty),
                                it.trim { c -> c <= ' ' }.lowercase(Locale.US)
                            )
                        } else {
                            unitQuantity = String.format(
                                "$%.2f / %s",
                                unitPrice(),
                                it.lowercase(Locale.US).trim()
                            )
                        }
                    }

                } catch (ex: NumberFormatException) {
                    reportError(ex)
                }
            }
            // displayType 2 gets the same "/each" price as type 1 but always shows the per-unit
            // price, never an estimate.
            2 -> {
                if (it.isNotEmpty()) {
                    unitQuantity = String.format(
                        "$%.2f / %s",
                        unitPrice(),
                        it.lowercase(Locale.US).trim()
                    )
                }
                displayPrice = String.format("$%.2f/each", lowerCasePrice)
            }
            else -> {
                if (it.isNotEmpty()) {
                    unitQuantity = String.format(
                        "$%.2f / %s",
                        unitPrice(),
                        it.lowercase(Locale.US).trim()
                    )
                }
                // Any other displayType shows the bare rounded price.
                displayPrice = String.format("$%.2f", lowerCasePrice)
            }
        }
        sellBy = "each"
    }

    return PriceWrapper(
        price = displayPrice,
        perUnitPrice = unitQuantity,
        priceWithoutSymbol = rawPrice,
        unitOfMeasurement = sellBy
    )
}

/**
 * A null unitQuantity() leaves the defaults, as in the other builders. Otherwise displayType 1
 * labels the price "each", while 0, 2 and all other types label it with the unit.
 */
private fun BaseProduct.displayPriceForSellByWeightW(qty: Double): PriceWrapper {
    var displayPrice = priceFormatter.format(price())
    var unitQuantity = ""
    var rawPrice: Double = 0.00
    var sellBy: String? = null
    unitQuantity()?.let {
        val lowerCasePrice = roundPrice(price())
        val typeDisplay: Int? = displayType()?.toIntOrNull()
        when (typeDisplay) {
            0, 2 -> {
                try {
                    if (it.isNotEmpty()) {
                        unitQuantity = String.format(
                            "$%.2f / %s",
                            unitPrice(),
                            it.lowercase(Locale.US).trim()
                        )
                    }
                    // The unit goes into the display price untrimmed and in its original case,
                    // while sellBy is its lowercase form: price 3.456 with unit "Lb" gives
                    // "$3.46/Lb" and "lb".
                    displayPrice = String.format("$%.2f/%s", lowerCasePrice, it)
                    // Formatting with Locale.US before parsing keeps a dot decimal separator, so
                    // the parse returns the price at two decimals.
                    rawPrice = String.format(Locale.US, "%.2f", lowerCasePrice).toDouble()
                    sellBy = it.lowercase(Locale.US)
                } catch (ex: NumberFormatException) {
                    // On a parse failure the numeric price is reset to 0.0, while any text already
                    // assigned is kept.
                    rawPrice = 0.00
                    reportError(ex)
                }
            }
            1 -> {
                try {
                    if (it.isNotEmpty()) {
                        // Uses the same estimate rules as the "P" builder: blank, "0.0" or "null"
                        // average weights fall back to the per-unit line.
                        if (!averageWeight().isNullOrBlank() && averageWeight() != "0.0" && averageWeight() != "null") {
                            val averageQty = averageWeight()!!.toDouble()
                            unitQuantity = String.format(
                                "approx. %.2f %Ss", qty * (averageQty),
                                it.trim { c -> c <= ' ' }.lowercase(Locale.US)
                            )
                        } else {
                            unitQuantity = String.format(
                                "$%.2f / %s",
                                unitPrice(),
                                it.lowercase(Locale.US).trim()
                            )
                        }

                    }

                    // displayType 1 shows the price per each, not per unit.
                    displayPrice = String.format("$%.2f/each", lowerCasePrice)

                    rawPrice = String.format(Locale.US, "%.2f", lowerCasePrice).toDouble()
                    sellBy = "each"
                } catch (ex: NumberFormatException) {
                    rawPrice = 0.00
                    reportError(ex)
                }
            }
            else -> {
                try {
                    if (it.isNotEmpty()) {
                        unitQuantity = String.format(
                            "$%.2f / %s",
                            unitPrice(),
                            it.lowercase(Locale.US).trim()
                        )
                    }
                    // This branch differs from types 0 and 2 only in calling unitQuantity() again
                    // here instead of using the captured value.
                    displayPrice = String.format("$%.2f/%s", lowerCasePrice, unitQuantity())
                    rawPrice = String.format(Locale.US, "%.2f", lowerCasePrice).toDouble()
                    sellBy = it.lowercase(Locale.US)
                } catch (ex: NumberFormatException) {
                    rawPrice = 0.00
                    reportError(ex)
                }
            }
        }
    }

    return PriceWrapper(
        price = displayPrice,
        perUnitPrice = unitQuantity,
        priceWithoutSymbol = rawPrice,
        unitOfMeasurement = sellBy
    )
}

// Bit flags: 2 = delivery, 4 = pickup, 16 = in-store.
fun BaseProduct?.getChannelEligibility(): Int {
    // Each true flag ORs in its bit, so delivery plus pickup gives 6 and all three give 22. A null
    // receiver or null eligibility gives 0, and null flags count as false.
    var res = 0
    this?.channelEligibility()?.let { eligibility ->
        if (eligibility.isDeliveryAvailable == true)
            res = res or 2
        if (eligibility.isPickupAvailable == true)
            res = res or 4
        if (eligibility.isInStoreAvailable == true)
            res = res or 16
    }
    return res
}

/**
 * A null scpPrice returns nonScpPrice. A scpPrice at or below zero becomes 0.0 when nonScpPrice is
 * positive and is kept otherwise; a positive scpPrice is kept. For example, (-1.0, 3.5) gives 0.0,
 * (null, 3.5) gives 3.5 and (-1.0, 0.0) gives -1.0.
 */
fun BaseProduct.getConsistentSCPPrice(scpPrice: Double?, nonScpPrice: Double): Double {
    var correctPrice = scpPrice
    scpPrice?.let {
        correctPrice = if (scpPrice <= 0) {
            if (nonScpPrice > 0)
                0.toDouble()
            else
                scpPrice
        } else {
            scpPrice
        }
    }

    // correctPrice is null only when scpPrice was null.
    correctPrice?.let {
        return correctPrice!!
    }
    return nonScpPrice
}

/**
 * When channel data is present, the stored delivery preference picks which count to test;
 * otherwise inventoryAvailable decides. In both cases any non-zero count, negative ones included,
 * means available, and a null count means not available.
 */
fun isInventoryAvailable(
    channelInventory: ChannelInventory?,
    inventoryAvailable: Int?
): Boolean {
    // Builds the preferences from the Settings singleton's app context on every call, even when
    // channelInventory is null and they go unused.
    val deliveryTypePreferences =
        DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
    var technologyType: String = ""
    return channelInventory?.let {
        // The channel string is lowercased before matching against the ChannelType values; any
        // channel that is neither pickup nor in-store falls to the delivery count.
        technologyType = Utils.getChannelType(deliveryTypePreferences.getSelectedDeliveryPreferenceType()).lowercase()
        when (technologyType) {
            ChannelType.PICKUP.channel -> {
                channelInventory.pickup?.let {
                    if (channelInventory.pickup != 0) true
                    else false
                } ?: false
            }

            ChannelType.INSTORE.channel -> {
                channelInventory.instore?.let {
                    if (channelInventory.instore != 0) true
                    else false
                } ?: false
            }

            else -> {
                channelInventory.delivery?.let {
                    if (channelInventory.delivery != 0) true
                    else false
                } ?: false
            }
        }
    } ?: inventoryAvailable?.let {
        if (inventoryAvailable != 0) true
        else false
    } ?: false
}

/**
 * Requires a non-zero shipping count and an inventoryAvailable that is null or non-zero: shipping
 * 5 with inventoryAvailable null is true, and shipping 5 with 0 is false. A null channelInventory
 * always gives false, whatever inventoryAvailable is.
 */
fun isWineInventoryAvailable(
    channelInventory: ChannelInventory?,
    inventoryAvailable: Int?,
): Boolean {
    return channelInventory?.let {
        val hasInventory = (channelInventory.shipping?.let {
            if (channelInventory.shipping != 0) true
            else false
        } ?: false)
        hasInventory && (inventoryAvailable?.let {
            inventoryAvailable != 0
        } ?: true)
    } ?: false
}
