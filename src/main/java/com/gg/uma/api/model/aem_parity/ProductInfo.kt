/*
 * Holds one product record read from JSON by Gson and exposes it through the BaseProduct accessor
 * methods. Each property is nullable and is mapped from the JSON key in its @SerializedName, so
 * Gson fills it directly, even the ones with a private setter. Most accessors turn a missing value
 * into a default such as "", 0, 0.0 or false, while some pass null through unchanged. Fields typed
 * Any? (pricePer, displayType, inventoryAvailable, averageWeight) accept whatever JSON shape
 * arrives and are converted via toString() when read. isItemOutOfStock also reads the global
 * Constants.IS_FROM_WINE_SCREEN flag, so its result depends on that flag at call time.
 */
package com.gg.uma.api.model.aem_parity

import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.ChannelEligibility
import com.dornerel.mcommerce.android.model.ChannelInventory
import com.dornerel.mcommerce.android.model.ProductReview
import com.dornerel.mcommerce.android.model.isInventoryAvailable
import com.dornerel.mcommerce.android.model.isWineInventoryAvailable
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.analytics.AEMZoneAnalytics
import com.dornerel.pharmacy.util.isNotNullOrEmpty

open class ProductInfo : BaseProduct {

    @SerializedName("pid")
    var pid: String? = null

    @SerializedName("sellByWeight")
    var sellByWeight: String? = null

    @SerializedName("cfTitle")
    var cfTitle: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("restrictedValue")
    var restrictedValue: String? = null

    @SerializedName("maxWeight")
    var maxWeight: String? = null

    @SerializedName("minWeight")
    var minWeight: String? = null

    @SerializedName("temperatureFlag")
    var temperatureFlag: String? = null

    @SerializedName("upc")
    var upc: String? = null

    @SerializedName("wineEligible")
    var wineEligible: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("algoType")
    var algoType: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("unitOfMeasure")
    var unitOfMeasure: String? = null

    @SerializedName("unitQuantity")
    var unitQuantity: String? = null

    @SerializedName("displayEstimateText")
    var displayEstimateText: String? = null

    @SerializedName("displayUnitQuantityText")
    var displayUnitQuantityText: String? = null

    @SerializedName("incrementWeight")
    var incrementWeight: String? = null

    @SerializedName("price")
    var price: Double? = null

    /**
     * Typed Any? so a JSON number or string is accepted; unitPrice() reads it only through
     * toString().
     */
    @SerializedName("pricePer")
    var pricePer: Any? = null

    @SerializedName("basePrice")
    var basePrice: Double? = null

    @SerializedName("salesRank")
    var salesRank: Int? = null

    /**
     * The JSON key bestSellerRank lands in bestSeller; the private setter leaves Gson as the only
     * writer, and bestSellerRank() returns it without a default.
     */
    @SerializedName("bestSellerRank")
    var bestSeller: Int? = null
        private set

    @SerializedName("promoText")
    var promoText: String? = null

    @SerializedName("promoType")
    var promoType: String? = null

    @SerializedName("promoDescription")
    var promoDescription: String? = null

    @SerializedName("promoEndDate")
    var promoEndDate: String? = null

    /**
     * Any? so the JSON value may be a number or a string; displayType() returns its toString()
     * form or "0".
     */
    @SerializedName("displayType")
    var displayType: Any? = null

    @SerializedName("snapEligible")
    var snapEligible: Boolean? = null

    @SerializedName("adId")
    var adId: String? = null

    @SerializedName("eventTracking")
    var eventTracking: EventTracking? = null

    @SerializedName("aisleId")
    var aisleId: String? = null

    @SerializedName("aisleName")
    var aisleName: String? = null

    @SerializedName("aisleLocation")
    var aisleLocation: String? = null
        private set

    @SerializedName("serviceDeptNum")
    var serviceDeptNum: String? = null

    /**
     * Kept untyped because isItemOutOfStock parses it from its string form, so "4", 4 and 4.0 all
     * count as 4.
     */
    @SerializedName("inventoryAvailable")
    var inventoryAvailable: Any? = null

    @SerializedName("inStoreShoppingElig")
    var inStoreShoppingElig: String? = null

    @SerializedName("pastPurchased")
    var pastPurchased: Boolean? = null

    @SerializedName("departmentName")
    var departmentName: String? = null

    @SerializedName("featured")
    var featured: Boolean? = null

    @SerializedName("basePricePer")
    var basePricePer: Double? = null

    /**
     * Starts at 0 when the object is constructed, but an explicit JSON null replaces it, so
     * maxPurchaseQty() can still return null.
     */
    @SerializedName("maxPurchaseQty")
    var maxPurchaseQty: Int? = 0

    @SerializedName("aislePositionTxt")
    var aislePositionTxt: String? = null
        private set

    @SerializedName("isProductTrackingDisabled")
    var isProductTrackingDisabled: Boolean? = null

    @SerializedName("shelfName")
    var shelfName: String? = null

    @SerializedName("preparationTime")
    var preparationTime: String? = null

    /**
     * The JSON key isArProduct maps to arProduct, and isMtoProduct maps to mtoProduct below; both
     * stay strings, not booleans.
     */
    @SerializedName("isArProduct")
    var arProduct: String? = null

    @SerializedName("isMtoProduct")
    var mtoProduct: String? = null

    @SerializedName("isCustomizable")
    var isCustomizable: String? = null

    @SerializedName("fulfillmentStartTime")
    var fulfillmentStartTime: String? = null

    @SerializedName("fulfillmentEndTime")
    var fulfillmentEndTime: String? = null

    @SerializedName("fulfillmentStartTimeHoliday")
    var fulfillmentStartTimeHoliday: String? = null

    @SerializedName("fulfillmentEndTimeHoliday")
    var fulfillmentEndTimeHoliday: String? = null

    @SerializedName("fulfillmentStartTimeSaturday")
    var fulfillmentStartTimeSaturday: String? = null

    @SerializedName("fulfillmentEndTimeSaturday")
    var fulfillmentEndTimeSaturday: String? = null

    @SerializedName("fulfillmentStartTimeSunday")
    var fulfillmentStartTimeSunday: String? = null

    @SerializedName("fulfillmentEndTimeSunday")
    var fulfillmentEndTimeSunday: String? = null

    @SerializedName("isWrapperProduct")
    var isWrapperProduct: Boolean? = false

    /**
     * May arrive as a single value or as a list; averageWeight() handles both shapes.
     */
    @SerializedName("averageWeight")
    var averageWeight: Any? = null

    @SerializedName("prop65WarningIconRequired")
    var prop65WarningIconRequired: Boolean? = null

    @SerializedName("productReview")
    var productReview: ProductReview? = null

    @SerializedName("channelInventory")
    var channelInventory: ChannelInventory? = null

    @SerializedName("channelEligibility")
    var channelEligibility: ChannelEligibility? = null

    @SerializedName("shelfXcoordinateNbr")
    var shelfXcoordinateNbr: String? = null
        private set

    @SerializedName("shelfYcoordinateNbr")
    var shelfYcoordinateNbr: String? = null
        private set

    @SerializedName("slotXcoordinateNbr")
    var slotXcoordinateNbr: String? = null
        private set

    @SerializedName("slotYcoordinateNbr")
    var slotYcoordinateNbr: String? = null
        private set

    @SerializedName("shelfDimensionDpth")
    var shelfDimensionDpth: String? = null
        private set

    @SerializedName("fixtureXcoordinateNbr")
    var fixtureXcoordinateNbr: String? = null
        private set

    @SerializedName("fixtureYcoordinateNbr")
    var fixtureYcoordinateNbr: String? = null
        private set

    /**
     * The four disp* keys map to properties with different names, read back through
     * itemPackageQty(), itemPackageUOM(), sizeTagUnitOfMeasure() and itemSizeQty().
     */
    @SerializedName("dispItemPackageQty")
    var itemPackageQty: String? = null
        private set

    @SerializedName("dispItemPackageUOM")
    var itemPackageUOM: String? = null
        private set

    @SerializedName("dispUnitOfMeasure")
    var sizeTagUnitOfMeasure: String? = null
        private set

    @SerializedName("dispItemSizeQty")
    var itemSizeQty: String? = null
        private set

    var aemZoneAnalytics: AEMZoneAnalytics? = null

    override fun restricted(): Boolean {
        // Only the exact string "0" means unrestricted: null gives true, "1" gives true, "0" gives
        // false.
        return if (restrictedValue == null) true else restrictedValue != "0"
    }

    /**
     * Returns "" when averageWeight is null, otherwise the text of a scalar value or of a list's
     * first element.
     */
    override fun averageWeight(): String {
        return averageWeight?.let {
            if (it is List<*>)
                // An empty list yields 0.0, so the result is "0.0" rather than "", while [2.5,
                // 3.0] yields "2.5".
                if (it.isNotEmpty()) it[0] else 0.0
            else
                it
        }?.toString() ?: ""
    }

    /**
     * Any non-null value is returned as its toString(), so if Gson stored a JSON number as a
     * Double, 1 comes back as "1.0".
     */
    override fun displayType(): String { return displayType?.toString() ?: "0"  }

    override fun unitPrice(): Double? {
        return pricePer?.let {
            if (it.toString() != null) {
                it.toString().toDouble()
            } else {
                0.0
            }
        } ?: 0.0
    }

    override fun price(): Double { return price ?: 0.0 }

    /**
     * Although the return type is nullable, a missing basePrice comes back as 0.0, and
     * basePricePer() below does the same.
     */
    override fun originalPrice(): Double? {
        return basePrice ?: 0.0
    }

    override fun basePricePer(): Double? {
        return basePricePer ?: 0.0
    }

    override fun salesRank(): Int { return salesRank ?: 0 }

    override fun bestSellerRank(): Int? {
        return bestSeller
    }

    /**
     * With no productReview, both the rating and the review count come back as "", while the two
     * eligibility flags below stay null.
     */
    override fun productAvgRating(): String? {
        return productReview?.avgRating ?: ""
    }

    override fun productReviewCount(): String? {
        return productReview?.reviewCount ?: ""
    }

    override fun productReviewDisplayEligible(): String? {
        return productReview?.isReviewDisplayEligible
    }

    override fun productReviewWriteEligible(): String? {
        return productReview?.isReviewWriteEligible
    }

    /**
     * Out of stock is the inverse of the shared availability check, which receives the parsed
     * inventory count together with channelInventory.
     */
    override fun isItemOutOfStock(): Boolean {
        var inventoryCount = 0
        try {
            // The value goes through its string form to Double and then to Int, truncating toward
            // zero: "3.7" gives 3, and -2 is raised to 0. Null gives 0.
            inventoryCount = (inventoryAvailable?.toString()?.toDouble()?.toInt() ?: 0).coerceAtLeast(0)
        } catch (e: java.lang.Exception) {
            // An unparsable inventory count is treated as zero
        }
        // The global screen flag picks the wine rule or the regular rule, so the same product can
        // report differently depending on where the call comes from.
        return if (Constants.IS_FROM_WINE_SCREEN) {
            !isWineInventoryAvailable(channelInventory, inventoryCount)
        } else {
            !isInventoryAvailable(channelInventory, inventoryCount)
        }
    }

    /**
     * Returns true only when wineEligible matches, ignoring case, the feature name of
     * WINE_EXCLUSIVE or of ACROSS_STORES; null or empty returns false.
     */
    private fun isWineEligible(): Boolean{
        if (wineEligible.isNotNullOrEmpty()) {
            if (wineEligible != null &&
                wineEligible.equals(WallGuardedPreferences.WalledProgramFeatures.WINE_EXCLUSIVE.featureName, true)) {
                return true
            }
        }
        // Reached when the first match fails or the value is empty.
        return wineEligible != null && wineEligible.equals(WallGuardedPreferences.WalledProgramFeatures.ACROSS_STORES.featureName, true)
    }

    /**
     * Sponsored status comes from the featured flag, and a missing flag means not sponsored.
     */
    override fun sponsored(): Boolean {
        return featured ?: false
    }

    /**
     * Always "" for this type; substitutionValue() below behaves the same.
     */
    override fun comment(): String {
        return ""
    }

    override fun isArProduct(): String? {
        return arProduct
    }

    override fun algoType(): String? {
        return algoType
    }

    override fun aemZoneAnalytics(): AEMZoneAnalytics? {
        return aemZoneAnalytics
    }

    override fun substitutionValue(): String {
        return ""
    }

    override fun aislePositionTxt(): String {
        return aislePositionTxt ?: ""
    }

    override fun departmentName(): String {
        return departmentName ?: ""
    }

    /**
     * True for any non-empty estimate text, whatever it says; null or "" means no approximate
     * marker.
     */
    override fun showApprox(): Boolean {
        return !displayEstimateText.isNullOrEmpty()
    }

    override fun snapEligible(): Boolean {
        return snapEligible ?: false
    }

    override fun pastPurchased(): Boolean {
        return pastPurchased ?: false
    }

    /**
     * Formatting is delegated to ProductParser.getMonthDateYearFormat, including what happens when
     * promoEndDate is null.
     */
    override fun promoEndDate(): String {
        return ProductParser.getMonthDateYearFormat(promoEndDate)
    }

    override fun adId(): String? {
        return adId
    }

    /**
     * The identifying accessors id(), name() and upc() turn null into "", even though their return
     * types stay nullable.
     */
    override fun id(): String? {
        return id ?: ""
    }

    override fun name(): String? {
        return name ?: ""
    }

    override fun upc(): String? {
        return upc ?: ""
    }

    override fun eventTracking(): EventTracking? {
        return eventTracking
    }

    override fun aisleId(): String? {
        return aisleId ?: ""
    }

    override fun aisleName(): String? {
        return aisleName ?: ""
    }

    override fun aisleLocation(): String? {
        return  aisleLocation ?: ""
    }

    /**
     * This accessor and the ones through temperatureFlag() return the stored value unchanged, so
     * callers must handle null themselves.
     */
    override fun inStoreShoppingElig(): String? {
        return inStoreShoppingElig
    }

    override fun maxPurchaseQty(): Int? {
        return maxPurchaseQty
    }

    override fun serviceDeptNum(): String? {
        return serviceDeptNum
    }

    override fun displayEstimateText(): String? {
        return displayEstimateText
    }

    override fun displayUnitQuantityText(): String? {
        return displayUnitQuantityText
    }

    override fun unitQuantity(): String? {
        return unitQuantity ?: ""
    }

    override fun unitOfMeasure(): String? {
        return unitOfMeasure ?: ""
    }

    override fun sellByWeight(): String? {
        return sellByWeight ?: ""
    }

    override fun maxWeight(): String? {
        return maxWeight
    }

    override fun minWeight(): String? {
        return minWeight
    }

    override fun incrementWeight(): String? {
        return incrementWeight
    }

    override fun temperatureFlag(): String? {
        return temperatureFlag
    }

    override fun promoDescription(): String? {
        return promoDescription
    }

    override fun promoText(): String? {
        return promoText
    }

    /**
     * Unlike promoText() and promoDescription(), a missing promoType becomes "".
     */
    override fun promoType(): String? {
        return promoType ?: ""
    }

    override fun cfTitle(): String? {
        return cfTitle
    }

    /**
     * A JSON null overrides the false initializer, and this accessor turns it back into false.
     */
    override fun isWrapperProduct(): Boolean {
        return isWrapperProduct ?: false
    }

    //Product tracking
    override fun shelfXcoordinateNbr(): String? {
        // The location accessors in this group return "" when the key was absent, and Gson is the
        // only writer of their fields because the setters are private.
        return shelfXcoordinateNbr ?: ""
    }

    override fun shelfYcoordinateNbr(): String? {
        return shelfYcoordinateNbr ?: ""
    }

    override fun slotXcoordinateNbr(): String? {
        return slotXcoordinateNbr ?: ""
    }

    override fun slotYcoordinateNbr(): String? {
        return slotYcoordinateNbr ?: ""
    }

    override fun shelfDimensionDpth(): String? {
        return shelfDimensionDpth ?: ""
    }

    override fun fixtureXcoordinateNbr(): String? {
        return fixtureXcoordinateNbr ?: ""
    }

    override fun fixtureYcoordinateNbr(): String? {
        return fixtureYcoordinateNbr ?: ""
    }

    override fun itemPackageQty(): String? {
        return itemPackageQty ?: ""
    }

    override fun itemPackageUOM(): String? {
        return itemPackageUOM ?: ""
    }

    override fun sizeTagUnitOfMeasure(): String? {
        return sizeTagUnitOfMeasure ?: ""
    }

    override fun itemSizeQty(): String? {
        return itemSizeQty ?: ""
    }

    /**
     * Returns the raw string from the JSON key isMtoProduct; isCustomizableMtoProduct() likewise
     * returns the isCustomizable string without converting it.
     */
    override fun isMtoProduct(): String? {
        return mtoProduct
    }

    override fun isCustomizableMtoProduct(): String? {
        return isCustomizable
    }

    override fun preparationTime(): String? {
        return preparationTime
    }

    /**
     * The fulfillment window accessors return the raw strings without parsing, so checking their
     * format falls to the caller.
     */
    override fun fulfillmentStartTime(): String? {
        return fulfillmentStartTime
    }

    override fun fulfillmentEndTime(): String? {
        return fulfillmentEndTime
    }

    override fun fulfillmentStartTimeHoliday(): String? {
        return fulfillmentStartTimeHoliday
    }

    override fun fulfillmentEndTimeHoliday(): String? {
        return fulfillmentEndTimeHoliday
    }

    override fun fulfillmentStartTimeSaturday(): String? {
        return fulfillmentStartTimeSaturday
    }

    override fun fulfillmentEndTimeSaturday(): String? {
        return fulfillmentEndTimeSaturday
    }

    override fun fulfillmentStartTimeSunday(): String? {
        return fulfillmentStartTimeSunday
    }

    override fun fulfillmentEndTimeSunday(): String? {
        return fulfillmentEndTimeSunday
    }

    /**
     * Kept as a nullable Boolean, so a missing key (null) can be told apart from an explicit
     * false.
     */
    override fun productTrackingIsDisabled(): Boolean? {
        return isProductTrackingDisabled
    }

    /**
     * A missing shelf name comes back as "" rather than null.
     */
    override fun shelfName(): String? {
        return shelfName ?: ""
    }

}
