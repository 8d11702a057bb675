/*
 * Holds one line item's pricing as parsed from JSON with Gson, and can be passed around with Java
 * serialization. Every property is nullable and defaults to null, so the class gets a no-argument
 * constructor and any key absent from the payload stays null.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.AppliedOffer
import java.io.Serializable

/**
 * The department number is read from either the "departmentId" or the "department" key. Only
 * savings is a var, so its offers can be swapped after parsing. Java serialization of an instance
 * also writes each AppliedOffer in savings.
 */
data class ItemPrice(
    @SerializedName("itemCode") val itemCode: String? = null,
    @SerializedName("epeUnitPrice") val epeUnitPrice: String? = null,
    @SerializedName("entryId") val entryId: Int? = null,
    @SerializedName(value = "departmentId", alternate = ["department"]) val departmentId: Int? = null,
    @SerializedName("quantityType") val quantityType: String? = null,
    @SerializedName("quantityValue") val quantityValue: Double? = null,
    @SerializedName("discountAllowed") val discountAllowed: Boolean? = null,
    @SerializedName("itemPluNumber") val itemPluNumber: String? = null,
    @SerializedName("pointsApplyItem") val pointsApplyItem: Boolean? = null,
    @SerializedName("wic") val wic: Boolean? = null,
    @SerializedName("extendedPrice") val extendedPrice: Double? = null,
    @SerializedName("netPromotionAmount") val netPromotionAmount: Double? = null,
    @SerializedName("savings") var savings: List<AppliedOffer>? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("basePrice") val basePrice: Double? = null,
    @SerializedName("pricePer") val pricePer: Double? = null,
    @SerializedName("basePricePer") val basePricePer: Double? = null,
    @SerializedName("averageWeight") val averageWeight: Double? = null,
    @SerializedName("sellByWeight") val sellByWeight: String? = null,
    @SerializedName("clubCardSaving") val clubCardSaving: Double? = null,
    @SerializedName("unitOfMeasure") val unitOfMeasure: String? = null,
    @SerializedName("unitQuantity") val unitQuantity: String? = null
) : Serializable
