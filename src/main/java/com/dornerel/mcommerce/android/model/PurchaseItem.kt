/*
 * Holds one product as a record filled by Gson and presents it through the BaseProduct accessors.
 * Gson fills the properties from the JSON keys named in each SerializedName, and callers then read
 * them through the overriding methods. Most of those methods return their field unchanged. A few
 * change the value on the way out: they turn nulls into empty strings or false, parse or stringify
 * numbers, cut a string to its first character, or hand a date or stock check to helpers defined
 * elsewhere.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and a
 * key absent from the JSON keeps its default. Defaults differ by field: most strings start as "",
 * but unitQuantity, the display texts, the fulfillment times and several flags start as null.
 * Every non-nullable number starts at zero, while inventoryAvailable starts as null.
 */
data class PurchaseItem(
    @SerializedName("unitQuantity")
    var unitQuantity: String? = null,
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("previousPurchaseQty")
    var previousPurchaseQty: Int = 0,
    @SerializedName("price")
    var price: Double = 0.0,
    @SerializedName("maxPurchaseQty")
    var maxPurchaseQty: Int = 0,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("departmentName")
    var departmentName: String? = "",
    @SerializedName("aisleName")
    var aisleName: String? = "",
    @SerializedName("aisleLocation")
    var aisleLocation: String? = "",
    @SerializedName("shelfName")
    var shelfName: String? = "",
    @SerializedName("aisleId")
    var aisleId: String? = "",
    @SerializedName("upc")
    var upc: String? = "",
    @SerializedName("pid")
    var pid: String? = "",
    @SerializedName("restrictedValue")
    var restrictedValue: Int = 0,
    @SerializedName("displayType")
    var displayType: Int = 0,
    @SerializedName("basePrice")
    var basePrice: Double = 0.0,
    @SerializedName("substitutionPreference")
    var substitutionPreference: String? = "",
    @SerializedName("pricePer")
    var pricePer: String? = "",
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("salesRank")
    var salesRank: Int = 0,
    @SerializedName("featured")
    var featured: Boolean? = null,
    @SerializedName("pastPurchased")
    var pastPurchased: Boolean? = null,
    @SerializedName("prop65WarningIconRequired")
    var prop65WarningIconRequired: Boolean? = null,
    @SerializedName("triggerQuantity")
    var triggerQuantity: Int = 0,
    @SerializedName("unitOfMeasure")
    var unitOfMeasure: String? = "",
    @SerializedName("sellByWeight")
    var sellByWeight: String? = "",
    @SerializedName("averageWeight")
    var averageWeight: Double = 0.0,
    @SerializedName("promoDescription")
    var promoDescription: String? = "",
    @SerializedName("promoType")
    var promoType: String? = "",
    @SerializedName("promoText")
    var promoText: String? = "",
    @SerializedName("promoEndDate")
    var promoEndDate: String? = "",
    @SerializedName("displayEstimateText")
    @Expose
    var displayEstimateText: String? = null,
    @SerializedName("displayUnitQuantityText")
    @Expose
    var displayUnitQuantityText: String? = null,
    @SerializedName("inventoryAvailable")
    var inventoryAvailable: Int? = null,
    @SerializedName("channelEligibility")
    var channelEligibility: ChannelEligibility? = null,
    @SerializedName("channelInventory")
    var channelInventory: ChannelInventory? = null,
    @SerializedName("productReview")
    val productReview: ProductReview? = null,
    @SerializedName("preparationTime")
    val preparationTime: String? = null,
    @SerializedName("temperatureFlag")
    var temperatureFlag: String? = null,

    @SerializedName("isMtoProduct")
    val mtoProduct: String? = null,

    @SerializedName("isArProduct")
    val arProduct: String? = null,
    @SerializedName("serviceDeptNum")
    var serviceDeptNum: String? = null,

    @SerializedName("fulfillmentStartTime")
    var fulfillmentStartTime: String? = null,

    @SerializedName("fulfillmentEndTime")
    var fulfillmentEndTime: String? = null,

    @SerializedName("fulfillmentStartTimeSaturday")
    var fulfillmentStartTimeSaturday: String? = null,

    @SerializedName("fulfillmentEndTimeSaturday")
    var fulfillmentEndTimeSaturday: String? = null,

    @SerializedName("fulfillmentStartTimeSunday")
    var fulfillmentStartTimeSunday: String? = null,

    @SerializedName("fulfillmentEndTimeSunday")
    var fulfillmentEndTimeSunday: String? = null,

    @SerializedName("fulfillmentStartTimeHoliday")
    var fulfillmentStartTimeHoliday: String? = null,

    @SerializedName("fulfillmentEndTimeHoliday")
    var fulfillmentEndTimeHoliday: String? = null,
    @SerializedName("inStoreShoppingElig")
    val inStoreShoppingElig: String? = null,
    @SerializedName("isCustomizable")
    val isCustomizable: String? = null,
    @SerializedName("maxWeight")
    var maxWeight: String? = null,

    @SerializedName("incrementWeight")
    var incrementWeight: String? = null

) : BaseProduct {

    override fun status(): String? {
        return status
    }

    override fun id(): String? {
        return id
    }

    override fun upc(): String? {
        return upc
    }

    override fun price(): Double {
        return price
    }

    // Parses the pricePer text rather than reading a stored number, so "2.49" yields 2.49, while
    // null, "" or any text that is not a plain number yields 0.0; despite the nullable return type
    // it never returns null.
    override fun unitPrice(): Double? {
        return pricePer?.toDoubleOrNull() ?: 0.0
    }

    // Returns basePrice, which defaults to 0.0, so an item without a base price reports an
    // original price of zero rather than null.
    override fun originalPrice(): Double? {
        return basePrice
    }

    override fun maxPurchaseQty(): Int? {
        return maxPurchaseQty
    }

    override fun previousQty(): Int {
        return previousPurchaseQty
    }

    // Falls back to unitOfMeasure only when unitQuantity is null; an empty unitQuantity is
    // returned as is, so the fallback is not used.
    override fun unitQuantity(): String? {
        return unitQuantity ?: unitOfMeasure
    }

    // Maps both null and an empty name to "", so callers never receive null even though the return
    // type allows it.
    override fun name(): String? {
        return if (name.isNullOrEmpty()) "" else name
    }

    override fun promoDescription(): String? {
        return promoDescription
    }

    // Keeps only the first character of sellByWeight, so "ab" becomes "a". The emptiness check
    // must come first because get(0) on an empty string would throw, and both null and "" produce
    // "".
    override fun sellByWeight(): String {
        return if (!sellByWeight.isNullOrEmpty()) sellByWeight?.get(0).toString() else ""
    }

    override fun aisleId(): String? {
        return aisleId
    }

    override fun aisleName(): String? {
        return aisleName
    }

    override fun aisleLocation(): String? {
        return aisleLocation
    }

    // Converts the integer code to text, so the default 0 comes back as "0" and never as null or
    // empty.
    override fun displayType(): String? {
        return displayType.toString()
    }

    override fun isCustomizableMtoProduct(): String? {
        return isCustomizable
    }

    override fun promoText(): String? {
        return promoText
    }

    // Passes the raw promoEndDate, which may be null or empty, to the parser's formatter and
    // returns whatever that formatter produces.
    override fun promoEndDate(): String? {
        return ProductParser.getMonthDateYearFormat(promoEndDate)
    }

    override fun promoType(): String? {
        return promoType
    }

    // Stringifies the Double with Kotlin's default formatting, so 1.5 becomes "1.5" and the
    // default 0.0 becomes "0.0", never an empty string.
    override fun averageWeight(): String {
        return averageWeight.toString()
    }

    // Any positive restrictedValue counts as restricted, so 2 gives true, while 0 and negative
    // values give false.
    override fun restricted(): Boolean {
        return restrictedValue > 0
    }

    override fun substitutionValue(): String? {
        return substitutionPreference
    }

    override fun departmentName(): String? {
        return departmentName
    }

    // True only when displayEstimateText holds at least one character; null and "" both give
    // false, which keeps this flag consistent with what displayEstimateText() returns.
    override fun showApprox(): Boolean {
        return !displayEstimateText.isNullOrEmpty()
    }

    override fun displayEstimateText(): String? {
        return displayEstimateText
    }

    override fun displayUnitQuantityText(): String? {
        return displayUnitQuantityText
    }

    // Negates isInventoryAvailable, which receives both the per-channel inventory object and the
    // plain inventoryAvailable count. Either may be null, and that helper decides how null is
    // handled.
    override fun isItemOutOfStock(): Boolean? {
        return !isInventoryAvailable(channelInventory, inventoryAvailable)
    }

    override fun temperatureFlag(): String? {
        return temperatureFlag
    }

    override fun channelEligibility(): ChannelEligibility? {
        return channelEligibility
    }

    override fun channelInventory(): ChannelInventory? {
        return channelInventory
    }

    override fun isMtoProduct(): String? {
        return mtoProduct
    }

    override fun preparationTime(): String? {
        return preparationTime
    }

    override fun isArProduct(): String? {
        return arProduct
    }

    override fun serviceDeptNum(): String? {
        return serviceDeptNum
    }

    override fun fulfillmentStartTime(): String? {
        return fulfillmentStartTime
    }

    override fun fulfillmentEndTime(): String? {
        return fulfillmentEndTime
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

    override fun fulfillmentStartTimeHoliday(): String? {
        return fulfillmentStartTimeHoliday
    }

    override fun fulfillmentEndTimeHoliday(): String? {
        return fulfillmentEndTimeHoliday
    }

    override fun inStoreShoppingElig(): String? {
        return inStoreShoppingElig
    }

    override fun maxWeight(): String? {
        return maxWeight
    }

    override fun incrementWeight(): String? {
        return incrementWeight
    }

    // The three review accessors read from the nested productReview and return "" when the review
    // object or its field is null, so a product without a review block yields empty strings
    // instead of null.
    override fun productAvgRating(): String {
        return productReview?.avgRating ?: ""
    }
    override fun productReviewWriteEligible(): String {
        return productReview?.isReviewWriteEligible ?: ""
    }

    override fun productReviewDisplayEligible(): String{
        return productReview?.isReviewDisplayEligible ?: ""
    }

    // A missing or null pastPurchased is reported as false.
    override fun pastPurchased(): Boolean {
        return pastPurchased ?: false
    }
}
