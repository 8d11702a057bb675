/*
 * Docs holds one wine-shop product record that Gson fills from the JSON keys named in each
 * SerializedName, and it adapts that record to the BaseProduct interface. Most overrides turn a
 * nullable field into a non-null value with a fixed default. A few derive their result instead:
 * restricted parses a numeric string, and stock status goes through isWineInventoryAvailable. Cart
 * quantity and the quantity limit are not stored in the record at all; they are looked up in
 * Settings by the product id on each call, so they follow the current cart state.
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

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON keep these defaults. A key sent explicitly as null still sets the field to null,
 * which is why channelEligibility and channelInventory stay nullable despite their non-null
 * defaults.
 */
data class Docs(@SerializedName("name") var name: String? = null,
                @SerializedName("pid") var pid: String? = null,
                @SerializedName("upc") var upc: String? = null,
                @SerializedName("id") var id: String? = null,
                @SerializedName("featured") var featured: Boolean? = null,
                @SerializedName("inventoryAvailable") var inventoryAvailable: String? = null,
                @SerializedName("pastPurchased") var pastPurchased: Boolean? = null,
                @SerializedName("restrictedValue") var restrictedValue: String? = null,
                @SerializedName("salesRank") var salesRank: Int? = null,
                @SerializedName("price") var price: Double? = null,
                @SerializedName("promoDescription") var promoDescription: String? = null,
                @SerializedName("promoText") var promoText: String? = null,
                @SerializedName("promoType") var promoType: String? = null,
                @SerializedName("promoEndDate") var promoEndDate: String? = null,
                @SerializedName("basePrice") var basePrice: Double? = null,
                @SerializedName("pricePer") var pricePer: Double? = null,
                @SerializedName("displayType") var displayType: String? = null,
                @SerializedName("aisleId") var aisleId: String? = null,
                @SerializedName("aisleName") var aisleName: String? = null,
                @SerializedName("departmentName") var departmentName: String? = null,
                @SerializedName("shelfName") var shelfName: String? = null,
                @SerializedName("unitOfMeasure") var unitOfMeasure: String? = null,
                @SerializedName("sellByWeight") var sellByWeight: String? = null,
                @SerializedName("averageWeight") var averageWeight: ArrayList<String> = ArrayList(),
                @SerializedName("unitQuantity") var unitQuantity: String? = null,
                @SerializedName("displayUnitQuantityText") var displayUnitQuantityText: String? = null,
                @SerializedName("displayEstimateText") var displayEstimateText: String? = null,
                @SerializedName("prop65WarningIconRequired") var prop65WarningIconRequired: Boolean? = null,
                @SerializedName("isArProduct") var isArProduct: Boolean? = null,
                @SerializedName("isMtoProduct") var isMtoProduct: Boolean? = null,
                @SerializedName("preparationTime") var preparationTime: String? = null,
                @SerializedName("isMarketplaceItem") var isMarketplaceItem: String? = null,
                @SerializedName("algoType") var algoType: String? = null,
                @SerializedName("wineEligible") var wineEligible: String? = null,
                @SerializedName("region") var region: String? = null,
                @SerializedName("variant") var variant: String? = null,
                @SerializedName("channelEligibility") var channelEligibility: ChannelEligibility? = ChannelEligibility(),
                @SerializedName("channelInventory") var channelInventory: ChannelInventory? = ChannelInventory(),
                @SerializedName("productReview") val productReview: ProductReview? = null) : BaseProduct {

    // A missing price reads as 0.0 rather than failing, so callers cannot tell an absent price
    // from a free item.
    override fun price(): Double {
       return price ?: 0.0
    }

    override fun originalPrice(): Double {
        return basePrice ?: 0.0
    }

    override fun unitPrice(): Double {
        return pricePer ?: 0.0
    }

    override fun sponsored(): Boolean {
        return featured ?: false
    }

    override fun restricted(): Boolean {
        // The restriction flag arrives as a string and only a positive integer counts: "1" gives
        // true, while "0", "-2", "abc" and null all give false. The inner return leaves the method
        // directly from inside the let block.
        return restrictedValue?.toIntOrNull()?.let { return it > 0 } ?: return false
    }

    override fun promoEndDate(): String {
        // The raw promoEndDate string, possibly null, is passed unchanged, and the output format
        // comes entirely from ProductParser.
        return ProductParser.getMonthDateYearFormat(promoEndDate)
    }

    override fun showApprox(): Boolean {
        // Any non-empty estimate text turns on the approximate display, so both null and "" give
        // false.
        return displayEstimateText.isNullOrEmpty().not()
    }

    override fun isItemOutOfStock(): Boolean {
        // inventoryAvailable is a numeric string; a null or non-numeric value counts as 0, and "5"
        // is passed as 5. The helper reports availability, so its result is negated to give
        // out-of-stock.
        return isWineInventoryAvailable(channelInventory,(inventoryAvailable?.toIntOrNull()?:0)).not()
    }

    override fun pastPurchased(): Boolean {
        return pastPurchased ?: false
    }

    override fun qty(): Int {
        // The quantity comes from Settings by id, not from this record, so two calls can differ if
        // the cart changes in between. A null id is passed through as is.
        return Settings.getCartQtyForWineByProductId(id)
    }

    override fun maxQty(): Int {
        // The limit is looked up in Settings the same way, using the same id as qty.
        return Settings.getMaxQtyForWineByProductId(id)
    }

    override fun productAvgRating(): String? {
        return productReview?.avgRating
    }

    override fun productReviewDisplayEligible(): String? {
        return productReview?.isReviewDisplayEligible
    }

    override fun productReviewWriteEligible(): String? {
        return productReview?.isReviewWriteEligible
    }

    override fun aisleId(): String {
        return aisleId ?: ""
    }

    override fun aisleName(): String {
        return aisleName ?: ""
    }

    override fun departmentName(): String {
        return departmentName ?: ""
    }

    override fun displayEstimateText(): String? {
        return displayEstimateText
    }

    override fun displayType(): String {
        // A missing displayType defaults to "0" rather than an empty string, and upc below does
        // the same.
        return displayType ?: "0"
    }

    override fun displayUnitQuantityText(): String? {
        return displayUnitQuantityText
    }

    override fun id(): String {
        return id ?: ""
    }

    override fun name(): String {
        return name ?: ""
    }

    override fun preparationTime(): String? {
        return preparationTime
    }

    override fun promoType(): String {
        return promoType ?: ""
    }

    override fun sellByWeight(): String {
        return sellByWeight ?: ""
    }

    override fun shelfName(): String? {
        return shelfName
    }

    override fun unitQuantity(): String {
        // unitQuantity wins when present; otherwise unitOfMeasure is used, so unitQuantity null
        // with unitOfMeasure "oz" gives "oz", and both null gives "".
        return unitQuantity ?: unitOfMeasure ?: ""
    }

    override fun upc(): String {
        return upc ?: "0"
    }
}
