/*
 * Holds a checkout order summary parsed from JSON. Gson's @SerializedName binds each property to
 * the JSON key of the same name. Every property is nullable and defaults to null, so a key missing
 * from the payload leaves its property null. Most properties override members of BaseOrderSummary,
 * so shared code can read them through that type.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.Tax

/**
 * Callers must null-check every value, including counts and flags such as isCheckoutAllowed. The
 * var properties, from transactionTotal through employeeDeliveryFeeWaiver, can be reassigned after
 * parsing. Data-class equals, hashCode and copy use every constructor property, so such a change
 * alters equality. Ten properties, fuelSurcharge and the coupon and BOGO savings among them, do
 * not override a base member and are reachable only as OrderSummary. Because cardSavings is
 * List<Any>, Gson gives its elements no specific type.
 */
data class OrderSummary(

    @SerializedName(value = "serviceFee") override val serviceFee: Fee? = null,
    @SerializedName(value = "estimatedClubCardSavings") override val estimatedClubCardSavings: Double? = null,
    @SerializedName(value = "promotions") override val promotions: List<Promotion>? = null,
    @SerializedName(value = "deliveryFee") override val deliveryFee: Fee? = null,
    @SerializedName(value = "totalEstimatedPrice") override val totalEstimatedPrice: Double? = null,
    @SerializedName(value = "totalEstimatedPriceWithTax") override val totalEstimatedPriceWithTax: Double? = null,
    @SerializedName(value = "estimatedBogoSavings") val estimatedBogoSavings: Double? = null,
    @SerializedName(value = "appliedCoa") override val appliedCoa: Double? = null,
    @SerializedName(value = "fuelSurcharge") val fuelSurcharge: Fee? = null,
    @SerializedName(value = "uniqueItemsCount") override val uniqueItemsCount: Int? = null,
    @SerializedName(value = "totalItemQuantity") override val totalItemQuantity: Int? = null,
    @SerializedName(value = "totalBasePrice") override val totalBasePrice: Double? = null,
    @SerializedName(value = "estimatedCouponSavings") val estimatedCouponSavings: Double? = null,
    @SerializedName(value = "qualifyingDollarValue") override val qualifyingDollarValue: Double? = null,
    @SerializedName(value = "totalOfferSavings") override val totalOfferSavings: Double? = null,
    @SerializedName(value = "totalFreshPassSavings") override val totalFreshPassSavings: Double? = null,
    @SerializedName(value = "hasItemsWithPromoExpiry") val hasItemsWithPromoExpiry: Boolean? = null,
    @SerializedName(value = "tax") override val tax: Tax? = null,
    @SerializedName(value = "transactionTotal") var transactionTotal: Double? = null,
    @SerializedName(value = "totalCardSavings") override var totalCardSavings: Double? = null,
    @SerializedName(value = "tipAmount") override var tipAmount: Double? = null,
    @SerializedName(value = "isCheckoutAllowed") var isCheckoutAllowed: Boolean? = null,
    @SerializedName(value = "cardSavings") var cardSavings: List<Any>? = null,
    @SerializedName(value = "estimatedSubTotal") var estimatedSubTotal: Double? = null,
    @SerializedName(value = "strikeThroughPrice") var strikeThroughPrice: Double? = null,
    @SerializedName(value = "employeeDeliveryFeeWaiver") var employeeDeliveryFeeWaiver: Double? = null,
    @SerializedName(value = "totalSavings") override val totalSavings: Double? = null
) : BaseOrderSummary()
