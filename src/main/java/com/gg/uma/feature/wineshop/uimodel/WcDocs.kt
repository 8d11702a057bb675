/*
 * Maps a wine-shop product record from JSON through Gson into a BaseProduct so shared product code
 * can read it. The getters turn missing fields into defaults such as 0.0, 0, false or an empty
 * string, and rename fields where the interface names differ from the JSON keys. Cart and maximum
 * quantities come from Settings lookups keyed by id rather than from the parsed JSON. Stock status
 * combines the channelInventory object with the numeric inventoryAvailable text.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.ChannelEligibility
import com.dornerel.mcommerce.android.model.ChannelInventory
import com.dornerel.mcommerce.android.model.ProductReview
import com.dornerel.mcommerce.android.model.isWineInventoryAvailable
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.util.Settings

import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use.
 * Keys absent from the JSON keep these defaults, but a key sent as an explicit null overwrites
 * them, so channelEligibility and channelInventory stay nullable despite their non-null defaults.
 */
data class WcDocs(

        @SerializedName("name")
        var name: String? = null,
        @SerializedName("pid")
        var pid: String? = null,
        @SerializedName("upc")
        var upc: String? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("featured")
        var featured: Boolean? = null,
        @SerializedName("inventoryAvailable")
        var inventoryAvailable: String? = null,
        @SerializedName("pastPurchased")
        var pastPurchased: Boolean? = null,
        @SerializedName("restrictedValue")
        var restrictedValue: String? = null,
        @SerializedName("salesRank")
        var salesRank: Int? = null,
        @SerializedName("price")
        var price: Double? = null,
        @SerializedName("promoEndDate")
        var promoEndDate: String? = null,
        @SerializedName("basePrice")
        var basePrice: Double? = null,
        @SerializedName("pricePer")
        var pricePer: Double? = null,
        @SerializedName("displayType")
        var displayType: String? = null,
        @SerializedName("aisleId")
        var aisleId: String? = null,
        @SerializedName("aisleName")
        var aisleName: String? = null,
        @SerializedName("departmentName")
        var departmentName: String? = null,
        @SerializedName("shelfName")
        var shelfName: String? = null,
        @SerializedName("unitOfMeasure")
        var unitOfMeasure: String? = null,
        @SerializedName("sellByWeight")
        var sellByWeight: String? = null,
        @SerializedName("averageWeight")
        var averageWeight: ArrayList<String> = ArrayList(),
        @SerializedName("unitQuantity")
        var unitQuantity: String? = null,
        @SerializedName("displayUnitQuantityText")
        var displayUnitQuantityText: String? = null,
        @SerializedName("displayEstimateText")
        var displayEstimateText: String? = null,
        @SerializedName("previousPurchaseQty")
        var previousPurchaseQty : Int? = null,
        @SerializedName("maxPurchaseQty")
        var maxPurchaseQty : Int? = null,
        @SerializedName("prop65WarningIconRequired")
        var prop65WarningIconRequired: Boolean? = null,

        @SerializedName("isArProduct")
        var isArProduct: Boolean? = null,
        @SerializedName("isMtoProduct")
        var isMtoProduct: Boolean? = null,
        @SerializedName("customizable")
        var customizable: Boolean? = null,
        @SerializedName("inStoreShoppingElig")
        var inStoreShoppingElig: Boolean? = null,
        @SerializedName("preparationTime")
        var preparationTime: String? = null,
        @SerializedName("isMarketplaceItem")
        var isMarketplaceItem: String? = null,
        @SerializedName("algoType")
        var algoType: String? = null,
        @SerializedName("triggerQuantity")
        var triggerQuantity: Int? = null,
        @SerializedName("channelEligibility")
        var channelEligibility: ChannelEligibility? = ChannelEligibility(),
        @SerializedName("channelInventory")
        var channelInventory: ChannelInventory? = ChannelInventory(),
        @SerializedName("wineEligible")
        var wineEligible: String? = null,
        @SerializedName("productReview")
        val productReview: ProductReview? = null,
        @SerializedName("promoType")
        val promoType: String? = null

        ) : BaseProduct {
    // A missing price is reported as 0.0 rather than null.
    override fun price(): Double {
        return price ?: 0.0
    }

    // The raw promoEndDate text, which may be null, is handed unchanged to ProductParser for
    // reformatting.
    override fun promoEndDate(): String {
        return ProductParser.getMonthDateYearFormat(promoEndDate)
    }

    // Only the first character of the raw text is kept, so "abc" yields "a". A null or empty value
    // yields "".
    override fun sellByWeight(): String {
        return sellByWeight?.firstOrNull()?.toString().orEmpty()
    }

    // Kotlin's toString on a null String? gives the text "null", so a missing displayType comes
    // back as "null" rather than "".
    override fun displayType(): String {
        return displayType.toString()
    }

    override fun restricted(): Boolean {
        // A restrictedValue above zero marks the item restricted, so "0", a missing value and a
        // non-numeric one all read as unrestricted.
        return (restrictedValue?.toIntOrNull() ?: 0) > 0
    }

    // Returns the list's bracketed text form, so ["1.2", "1.5"] gives "[1.2, 1.5]" and an empty
    // list gives "[]".
    override fun averageWeight(): String {
        return averageWeight.toString()
    }

    override fun previousQty(): Int {
        return previousPurchaseQty ?: 0
    }

    // The approximate marker depends only on whether estimate text is present. Both null and ""
    // count as absent.
    override fun showApprox(): Boolean {
        return !displayEstimateText.isNullOrEmpty()
    }

    // inventoryAvailable is parsed as an integer, so "3" passes 3, while null or non-numeric text
    // passes 0. The availability result is negated to answer the out-of-stock question.
    override fun isItemOutOfStock(): Boolean? {
        return !isWineInventoryAvailable(channelInventory, inventoryAvailable?.toIntOrNull() ?: 0)
    }

    // This and the next two getters return "" whenever productReview or the chosen review field is
    // null.
    override fun productAvgRating(): String {
        return productReview?.avgRating ?: ""
    }

    override fun productReviewDisplayEligible(): String {
        return productReview?.isReviewDisplayEligible ?: ""
    }

    override fun productReviewWriteEligible(): String {
        return productReview?.isReviewWriteEligible ?: ""
    }

    override fun pastPurchased(): Boolean {
        return pastPurchased ?: false
    }

    // Both quantity getters ask Settings by id each time they are called, so their values follow
    // whatever Settings holds at that moment, not the parsed record.
    override fun qty(): Int {
        return Settings.getCartQtyForWineByProductId(id)
    }

    override fun maxQty(): Int {
        return Settings.getMaxQtyForWineByProductId(id)
    }

    override fun aisleId(): String? {
        return aisleId
    }

    override fun aisleName(): String? {
        return aisleName
    }

    override fun channelEligibility(): ChannelEligibility? {
        return channelEligibility
    }

    override fun channelInventory(): ChannelInventory? {
        return channelInventory
    }

    override fun departmentName(): String? {
        return departmentName
    }

    override fun displayEstimateText(): String? {
        return displayEstimateText
    }

    override fun displayUnitQuantityText(): String? {
        return displayUnitQuantityText
    }

    override fun id(): String? {
        return id
    }

    override fun name(): String {
        return name ?: ""
    }

    // The interface's original price is the JSON basePrice, while price() gives the current price.
    override fun originalPrice(): Double? {
        return basePrice
    }

    override fun preparationTime(): String? {
        return preparationTime
    }

    override fun promoType(): String {
        return promoType ?: ""
    }

    // The unit price comes from the JSON pricePer field.
    override fun unitPrice(): Double? {
        return pricePer
    }

    // Falls back to unitOfMeasure only when unitQuantity is null. An empty unitQuantity string is
    // returned as it is.
    override fun unitQuantity(): String? {
        return unitQuantity ?: unitOfMeasure
    }

    override fun upc(): String? {
        return upc
    }
}
