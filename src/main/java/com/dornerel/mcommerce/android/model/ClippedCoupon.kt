/*
 * Builds a clipped-coupon record from an OfferObject and exposes its fields under the JSON names
 * Gson reads and writes. The init block sits after every property, and Kotlin runs initializers in
 * declaration order, so its assignments replace the defaults above it. It copies most offer fields
 * directly, parses the new price into a number and marks the coupon clipped and not deleted. The
 * category, brand and startDate fields are not taken from the offer, so they stay null unless
 * something assigns them later.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * The offer is read only by the init block and is not kept as a property.
 */
class ClippedCoupon(offer: OfferObject) {
    @SerializedName("purchaseInd")
    var purchaseInd: String? = null

    @SerializedName("offerPrice")
    var offerPrice: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("priceType")
    var priceType: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("minPurchaseQty")
    var minPurchaseQty = 0

    @SerializedName("offerPgm")
    var offerPgm: String? = null

    @SerializedName("clipped")
    var isClipped = false

    @SerializedName("deleted")
    var isDeleted = false

    @SerializedName("maxPurchaseQty")
    var maxPurchaseQty = 0

    @SerializedName("offerTs")
    var offerTs: String? = null

    @SerializedName("price")
    var price = 0.0

    @SerializedName("offerId")
    var offerId: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("offerSubPgm")
    var offerSubPgm: String? = null

    @SerializedName("brand")
    var brand: String? = null

    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("usageType")
    var usageType: String? = null
    /**
     * Prints every field in quotes, including the Boolean and numeric ones, under the label
     * ClippedCouponsItem.
     */
    override fun toString(): String {
        return "ClippedCouponsItem{" +
                "purchaseInd = '" + purchaseInd + '\'' +
                ",offerPrice = '" + offerPrice + '\'' +
                ",endDate = '" + endDate + '\'' +
                ",priceType = '" + priceType + '\'' +
                ",description = '" + description + '\'' +
                ",minPurchaseQty = '" + minPurchaseQty + '\'' +
                ",offerPgm = '" + offerPgm + '\'' +
                ",clipped = '" + isClipped + '\'' +
                ",deleted = '" + isDeleted + '\'' +
                ",maxPurchaseQty = '" + maxPurchaseQty + '\'' +
                ",offerTs = '" + offerTs + '\'' +
                ",price = '" + price + '\'' +
                ",offerId = '" + offerId + '\'' +
                ",category = '" + category + '\'' +
                ",offerSubPgm = '" + offerSubPgm + '\'' +
                ",brand = '" + brand + '\'' +
                ",startDate = '" + startDate + '\'' +
                ",status = '" + status + '\'' +
                ",usageType = '" + usageType + '\'' +
                "}"
    }

    init {
        purchaseInd = offer.purchaseInd
        // Parsing is lenient: "2.50" gives 2.5, while null or non-numeric text such as "abc" gives
        // 0.0.
        price = offer.priceNew?.toDoubleOrNull() ?: 0.0
        // These two flags are fixed here, whatever state the offer is in.
        isClipped = true
        isDeleted = false
        description = offer.desc
        endDate = offer.endDate
        maxPurchaseQty = offer.bogoMax
        minPurchaseQty = offer.bogoMin
        offerId = offer.id
        offerPgm = offer.offerPgm
        // The offer's price string is stored unparsed here, unlike the numeric price, which comes
        // from priceNew.
        offerPrice = offer.price
        offerSubPgm = offer.offerSubPgm
        offerTs = offer.ts
        status = offer.status
        priceType = offer.priceType
        usageType = offer.usageType
    }
}
