/*
 * Models one product hit from a search JSON response, filled by Gson through the SerializedName
 * keys, and exposes it through BaseProduct so shared product code can read it. Many overrides turn
 * nullable fields into non-null defaults: empty string, 0.0 or false, and "0" for display type and
 * UPC. Others pass the raw nullable value through. Cart quantity and max quantity are not stored
 * on the product. They are looked up in Settings by product id, and a seller-keyed lookup is used
 * when seller data is present. toWcDocs copies the product into WcDocs through a JSON round trip.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.gg.uma.feature.wineshop.uimodel.WcDocs
import com.google.gson.Gson
import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.ChannelEligibility
import com.dornerel.mcommerce.android.model.ChannelInventory
import com.dornerel.mcommerce.android.model.ProductReview
import com.dornerel.mcommerce.android.model.isInventoryAvailable
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.util.Settings

fun BloomreachProduct.toWcDocs(): WcDocs {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, WcDocs::class.java)
}

data class BloomreachProduct(
    @SerializedName("price")
    @Expose
    var price: Double? = null,

    @SerializedName("unitOfMeasure")
    @Expose
    var unitOfMeasure: String? = null,

    @SerializedName("aisleName")
    @Expose
    var aisleName: String? = null,

    @SerializedName("aisleLocation")
    @Expose
    var aisleLocation: String? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("promoType")
    @Expose
    var promoType: String? = null,

    @SerializedName("departmentName")
    @Expose
    var departmentName: String? = null,

    @SerializedName("pid")
    @Expose
    var pid: String? = null,

    @SerializedName("upc")
    @Expose
    var upc: String? = null,

    @SerializedName("restrictedValue")
    @Expose
    var restrictedValue: String? = null,

    @SerializedName("displayType")
    @Expose
    var displayType: String? = null,

    @SerializedName("promoDescription")
    @Expose
    var promoDescription: String? = null,

    @SerializedName("promoText")
    @Expose
    var promoText: String? = null,

    @SerializedName("maxPurchaseQty")
    var maxPurchaseQty: Int = 0,

    @SerializedName("basePrice")
    @Expose
    var basePrice: Double? = null,

    @SerializedName("pricePer")
    @Expose
    var pricePer: Double? = null,

    @SerializedName("temperatureFlag")
    var temperatureFlag: String? = null,

    @SerializedName("salesRank")
    @Expose
    var salesRank: Int = 0,

    @SerializedName("shelfName")
    @Expose
    var shelfName: String? = null,

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("aisleId")
    @Expose
    var aisleId: String? = null,

    @SerializedName("sellByWeight")
    @Expose
    var sellByWeight: String? = null,

    @SerializedName("featured")
    @Expose
    var featured: Boolean? = null,

    @SerializedName("pageImpressionId")
    @Expose
    var pageImpressionId: String? = null,

    @SerializedName("agreementId")
    @Expose
    var agreementId: String? = null,

    @SerializedName("featuredProductId")
    @Expose
    var featuredProductId: String? = null,

    @SerializedName("pastPurchased")
    @Expose
    val pastPurchased: Boolean? = null,

    @SerializedName("unitQuantity")
    @Expose
    var unitQuantity: String? = null,

    @SerializedName("displayEstimateText")
    @Expose
    var displayEstimateText: String? = null,

    @SerializedName("displayUnitQuantityText")
    @Expose
    var displayUnitQuantityText: String? = null,

    @SerializedName("promoEndDate")
    @Expose
    var promoEndDate: String? = null,

    @SerializedName("inventoryAvailable")
    var inventoryAvailable: Int? = null,

    @SerializedName("channelEligibility")
    var channelEligibility: ChannelEligibility? = null,

    @SerializedName("productReview")
    var productReview: ProductReview? = null,

    var searchTerm: String? = null,

    @SerializedName("adId")
    var adId: String? = null,

    @SerializedName("eventTracking")
    var eventTracking: EventTracking? = null,

    @SerializedName("isMtoProduct")
    var mtoProduct: String? = null,

    @SerializedName("preparationTime")
    var preparationTime: String? = null,

    @SerializedName("sellerId")
    var sellerId: String? = null,

    @SerializedName("sellerName")
    var sellerName: String? = null,

    @SerializedName("isArProduct")
    var arProduct: String? = null,

    @SerializedName("channelInventory")
    var channelInventory: ChannelInventory? = null,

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

    @SerializedName("isCustomizable")
    var isCustomizable: String? = null,

    @SerializedName("inStoreShoppingElig")
    var inStoreShoppingElig: String? = null,

    @SerializedName("shelfXcoordinateNbr")
    var shelfXCoordinate: String? = null,

    @SerializedName("shelfYcoordinateNbr")
    var shelfYCoordinate: String? = null,

    @SerializedName("slotXcoordinateNbr")
    var slotXCoordinate: String? = null,

    @SerializedName("slotYcoordinateNbr")
    var slotYCoordinate: String? = null,

    @SerializedName("previousPurchaseQty")
    val previousPurchaseQty: Int? = null,

    @SerializedName("triggerQuantity")
    val triggerQuantity: Int? = null,

    @SerializedName("shelfNameWithId")
    val shelfNameWithId: String? = null
) : BaseProduct {

    // A missing price reads as 0.0, so a product without one shows as free rather than failing.
    override fun price(): Double {
        return price ?: 0.0
    }

    // The return type is nullable, but null is never returned, because a missing basePrice becomes
    // 0.0.
    override fun originalPrice(): Double? {
        return if (basePrice != null) basePrice else 0.0
    }

    // Like originalPrice, a missing pricePer gives 0.0 instead of null.
    override fun unitPrice(): Double? {
        return if (pricePer != null) pricePer else 0.0
    }

    // Only an explicit true from the featured field marks the product as sponsored.
    override fun sponsored(): Boolean {
        return if (featured != null) featured!! else false
    }

    // restrictedValue must parse as a positive integer. For example, "2" gives true, while "0",
    // "-1", "abc" or null all give false, since toIntOrNull returns null for text that is not a
    // number.
    override fun restricted(): Boolean {
        if (restrictedValue != null) {
            val restricted: Int? = restrictedValue?.toIntOrNull()
            return restricted != null && restricted > 0
        }
        return false
    }

    // Hands the raw promoEndDate string to ProductParser for reformatting, so the result depends
    // entirely on that parser's handling of the input.
    override fun promoEndDate(): String? {
        return ProductParser.getMonthDateYearFormat(promoEndDate)
    }

    // Any non-empty estimate text turns on the approximate display, including a string of only
    // spaces.
    override fun showApprox(): Boolean {
        return !displayEstimateText.isNullOrEmpty()
    }

    // Negates the shared availability check, which receives both the channel inventory and the
    // plain inventory count. The result is never null despite the nullable return type.
    override fun isItemOutOfStock(): Boolean? {
        return !isInventoryAvailable(channelInventory, inventoryAvailable)
    }

    override fun productAvgRating(): String {
        return productReview?.avgRating ?: ""
    }

    // pastPurchased is a val, so the null check lets it be returned directly; absent means false.
    override fun pastPurchased(): Boolean {
        return if (pastPurchased != null) pastPurchased else false
    }

    // Null when the product has no review data; otherwise the review's display flag is returned
    // unchanged.
    override fun productReviewDisplayEligible(): String? {
        return if (productReview != null) productReview!!.isReviewDisplayEligible else null
    }

    override fun productReviewWriteEligible(): String? {
        return if (productReview != null) productReview!!.isReviewWriteEligible else null
    }

    // When both sellerId and sellerName are null or empty, the quantity comes from the plain
    // per-product cart lookup. If either is set, the seller-keyed lookup runs with id and
    // sellerId. For example, a product with only sellerName set still takes the seller branch and
    // passes a null sellerId.
    override fun qty(): Int {
        return if (TextUtils.isEmpty(sellerId) && TextUtils.isEmpty(sellerName)) {
            Settings.getCartQtyByProductId(id)
        } else {
            Settings.getCartQtyForMKPByProductId(id, sellerId)
        }
    }

    // Uses the same seller test as qty, so both values always come from the same kind of lookup.
    override fun maxQty(): Int {
        return if (TextUtils.isEmpty(sellerId) && TextUtils.isEmpty(sellerName)) {
            Settings.getMaxQtyByProductId(id)
        } else {
            Settings.getMaxQtyForMKPByProductId(id, sellerId)
        }
    }

    // Returns the parsed field, which is 0 when the response had no maxPurchaseQty.
    override fun maxPurchaseQty(): Int? {
        return maxPurchaseQty
    }

    override fun adId(): String? {
        return adId
    }

    // This accessor and the later non-null String accessors of the same shape return an empty
    // string for a null field, so callers can compare or display the value without a null check.
    override fun agreementId(): String {
        return if (agreementId != null) agreementId!! else ""
    }

    override fun aisleId(): String {
        return if (aisleId != null) aisleId!! else ""
    }

    override fun aisleLocation(): String {
        return if (aisleLocation != null) aisleLocation!! else ""
    }

    override fun aisleName(): String {
        return if (aisleName != null) aisleName!! else ""
    }

    override fun departmentName(): String {
        return if (departmentName != null) departmentName!! else ""
    }

    override fun displayEstimateText(): String? {
        return displayEstimateText
    }

    // Defaults to "0" rather than an empty string, so callers that parse or compare display types
    // always get a numeric-looking value.
    override fun displayType(): String {
        return if (displayType != null) displayType!! else "0"
    }

    override fun displayUnitQuantityText(): String? {
        return displayUnitQuantityText
    }

    override fun eventTracking(): EventTracking? {
        return eventTracking
    }

    override fun featuredProductId(): String {
        return if (featuredProductId != null) featuredProductId!! else ""
    }

    override fun fulfillmentEndTime(): String? {
        return fulfillmentEndTime
    }

    override fun fulfillmentEndTimeHoliday(): String? {
        return fulfillmentEndTimeHoliday
    }

    override fun fulfillmentEndTimeSaturday(): String? {
        return fulfillmentEndTimeSaturday
    }

    override fun fulfillmentEndTimeSunday(): String? {
        return fulfillmentEndTimeSunday
    }

    override fun fulfillmentStartTime(): String? {
        return fulfillmentStartTime
    }

    override fun fulfillmentStartTimeHoliday(): String? {
        return fulfillmentStartTimeHoliday
    }

    override fun fulfillmentStartTimeSaturday(): String? {
        return fulfillmentStartTimeSaturday
    }

    override fun fulfillmentStartTimeSunday(): String? {
        return fulfillmentStartTimeSunday
    }

    override fun id(): String {
        return if (id != null) id!! else ""
    }

    override fun inStoreShoppingElig(): String? {
        return inStoreShoppingElig
    }

    override fun isArProduct(): String? {
        return arProduct
    }

    override fun isCustomizableMtoProduct(): String? {
        return isCustomizable
    }

    override fun isMtoProduct(): String? {
        return mtoProduct
    }

    override fun name(): String {
        return if (name != null) name!! else ""
    }

    override fun pageImpressionId(): String {
        return if (pageImpressionId != null) pageImpressionId!! else ""
    }

    override fun preparationTime(): String? {
        return preparationTime
    }

    override fun promoDescription(): String? {
        return promoDescription
    }

    override fun promoText(): String? {
        return promoText
    }

    override fun promoType(): String {
        return if (promoType != null) promoType!! else ""
    }

    // salesRank is a non-null Int that defaults to 0 when the response omits it.
    override fun salesRank(): Int {
        return salesRank
    }

    override fun searchTerm(): String? {
        return searchTerm
    }

    override fun sellByWeight(): String {
        return if (sellByWeight != null) sellByWeight!! else ""
    }

    override fun sellerId(): String? {
        return sellerId
    }

    override fun sellerName(): String? {
        return sellerName
    }

    override fun serviceDeptNum(): String? {
        return serviceDeptNum
    }

    override fun shelfName(): String? {
        return shelfName
    }

    override fun temperatureFlag(): String? {
        return temperatureFlag
    }

    // Prefers unitQuantity and falls back to unitOfMeasure, then to an empty string. For example,
    // unitQuantity null with unitOfMeasure "lb" returns "lb".
    override fun unitQuantity(): String {
        return if (unitQuantity != null) unitQuantity!! else if (unitOfMeasure != null) unitOfMeasure!! else ""
    }

    // A missing UPC reads as "0" rather than an empty string.
    override fun upc(): String {
        return if (upc != null) upc!! else "0"
    }

}
