/*
 * Docs is a search-result product record that Gson fills from JSON. It presents that record
 * through the BaseProduct interface, mostly by passing fields straight through and turning nulls
 * into empty strings, zero or false. A few getters hand work to other helpers. The promo date goes
 * to ProductParser for formatting, cart and maximum quantities are looked up in Settings by id,
 * and the stock state comes from isWineInventoryAvailable. The products field holds nested Docs in
 * the same shape.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.ChannelEligibility
import com.dornerel.mcommerce.android.model.ChannelInventory
import com.dornerel.mcommerce.android.model.ProductReview
import com.dornerel.mcommerce.android.model.isWineInventoryAvailable
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.util.Settings

/**
 * Every constructor parameter has a default, so Kotlin also generates a parameterless constructor,
 * and keys missing from the JSON keep these defaults. averageWeight therefore starts as an empty
 * list, and both channel objects start as new instances rather than null.
 */
data class Docs(
  @SerializedName("name") var name: String? = null,
  @SerializedName("pid") var pid: String? = null,
  @SerializedName("upc") var upc: String? = null,
  @SerializedName("id") var id: String? = null,
  @SerializedName("featured") var featured: Boolean? = null,
  @SerializedName("inventoryAvailable") var inventoryAvailable: String? = null,
  @SerializedName("pastPurchased") var pastPurchased: Boolean? = null,
  @SerializedName("restrictedValue") var restrictedValue: String? = null,
  @SerializedName("salesRank") var salesRank: Int? = null,
  @SerializedName("price") var price: Double? = null,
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
  @SerializedName("averageWeight") var averageWeight: ArrayList<String> = arrayListOf(),
  @SerializedName("unitQuantity") var unitQuantity: String? = null,
  @SerializedName("displayUnitQuantityText") var displayUnitQuantityText: String? = null,
  @SerializedName("displayEstimateText") var displayEstimateText: String? = null,
  @SerializedName("previousPurchaseQty") var previousPurchaseQty: Int? = null,
  @SerializedName("maxPurchaseQty") var maxPurchaseQty: Int? = null,
  @SerializedName("prop65WarningIconRequired") var prop65WarningIconRequired: Boolean? = null,
  @SerializedName("isArProduct") var isArProduct: Boolean? = null,
  @SerializedName("isMtoProduct") var isMtoProduct: Boolean? = null,
  @SerializedName("customizable") var customizable: Boolean? = null,
  @SerializedName("inStoreShoppingElig") var inStoreShoppingElig: Boolean? = null,
  @SerializedName("preparationTime") var preparationTime: String? = null,
  @SerializedName("isMarketplaceItem") var isMarketplaceItem: String? = null,
  @SerializedName("algoType") var algoType: String? = null,
  @SerializedName("triggerQuantity") var triggerQuantity : Int? = null,
  @SerializedName("channelEligibility") var channelEligibility: ChannelEligibility? = ChannelEligibility(),
  @SerializedName("channelInventory") var channelInventory: ChannelInventory? = ChannelInventory(),
  @SerializedName("wineEligible") var wineEligible: String? = null,
  @SerializedName("productReview") val productReview: ProductReview? = null,
  @SerializedName("promoType") val promoType: String? = null,
  @SerializedName("sellerId") val sellerId: String? = null,
  @SerializedName("sellerName") val sellerName: String? = null,
  @SerializedName("count") val count: Int? = null,
  @SerializedName("products") val products: List<Docs>? = null,
  @SerializedName("eventTracking") var eventTracking: EventTracking? = null,
) :
  BaseProduct {
  override fun id(): String? = id

  override fun name(): String = name ?: ""

  override fun upc(): String? = upc

  override fun price(): Double = price ?: 0.0

  override fun originalPrice(): Double? = basePrice

  // The raw date string is not returned as-is; ProductParser reformats it, and that helper decides
  // what a null or unparsable date produces.
  override fun promoEndDate(): String? {
    return ProductParser.getMonthDateYearFormat(promoEndDate)
  }

  override fun unitPrice(): Double? = pricePer

  // Only the first character is kept, so "Yes" becomes "Y", and a null or empty value becomes "".
  override fun sellByWeight(): String {
    return sellByWeight?.firstOrNull()?.toString().orEmpty()
  }

  // The fallback applies only to null, so an empty unitQuantity is returned as "" rather than
  // falling back to unitOfMeasure; for example, a null unitQuantity with unitOfMeasure "oz" gives
  // "oz".
  override fun unitQuantity(): String? = unitQuantity ?: unitOfMeasure

  override fun promoType(): String = promoType.orEmpty()

  // Calling toString on a null String gives the text "null", unlike promoType above, which yields
  // "".
  override fun displayType(): String = displayType.toString()

  override fun restricted(): Boolean {
    // A null or non-numeric value counts as 0, so only a positive number marks the item
    // restricted.
    return (restrictedValue?.toIntOrNull() ?: 0) > 0
  }

  // This returns the list's bracketed form, so ["1.5", "2"] becomes "[1.5, 2]" and an empty list
  // becomes "[]".
  override fun averageWeight(): String = averageWeight.toString()

  // The cart quantity comes from Settings keyed by id, not from any field parsed into this record.
  override fun qty(): Int {
    return Settings.getCartQtyForWineByProductId(id)
  }

  // The limit is looked up in Settings by id, so the parsed maxPurchaseQty field does not affect
  // this result.
  override fun maxQty(): Int {
   return Settings.getMaxQtyForWineByProductId(id)
  }

  override fun previousQty(): Int = previousPurchaseQty ?: 0

  override fun preparationTime(): String? = preparationTime

  override fun sponsored(): Boolean = this.featured ?: false

  override fun displayUnitQuantityText(): String? = displayUnitQuantityText

  override fun displayEstimateText(): String? = displayEstimateText

  // Any non-empty estimate text turns this on, including text made only of spaces.
  override fun showApprox(): Boolean {
    return !displayEstimateText.isNullOrEmpty()
  }

  // inventoryAvailable is parsed as an integer, with null or non-numeric text counted as 0, then
  // passed with channelInventory to the helper, whose answer is inverted. The declared type is
  // nullable, but this expression always yields true or false.
  override fun isItemOutOfStock(): Boolean? = !isWineInventoryAvailable(channelInventory,inventoryAvailable?.toIntOrNull() ?: 0)

  override fun pastPurchased(): Boolean {
    return pastPurchased ?: false
  }

  override fun productAvgRating(): String {
    // A missing review or a missing average rating both give "".
    return productReview?.avgRating ?: ""
  }

  override fun productReviewDisplayEligible(): String {
    return productReview?.isReviewDisplayEligible.orEmpty()
  }

  override fun productReviewWriteEligible(): String {
    return  productReview?.isReviewWriteEligible.orEmpty()
  }

  override fun eventTracking(): EventTracking? {
    return eventTracking
  }

  override fun channelEligibility(): ChannelEligibility? {
    return channelEligibility
  }

  override fun channelInventory(): ChannelInventory? {
    return channelInventory
  }

  override fun aisleId(): String? {
    return aisleId
  }

  override fun aisleName(): String? {
    return aisleName
  }

  override fun departmentName(): String? {
    return departmentName
  }
}
