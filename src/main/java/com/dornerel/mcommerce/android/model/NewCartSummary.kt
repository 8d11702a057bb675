/*
 * Holds a cart's totals, savings, fees, tax, tip and promotions as read from JSON by Gson, which
 * maps each annotated property to the JSON key in its annotation. Most values are nullable, so
 * callers must handle an absent amount. The single method picks between the two qualifying-value
 * fields according to a flag the caller supplies.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.order.CardSavings

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * and keys missing from the JSON keep these defaults; a key sent as explicit null still overrides
 * them. promoItems carries no annotation, so Gson reads it from the key "promoItems".
 */
data class NewCartSummary(

    @SerializedName("estimatedClubCardSavings")
    var estimatedClubCardSavings: Double? = null,

    @SerializedName("totalEstimatedPrice")
    var totalEstimatedPrice: Double? = 0.0,

    @SerializedName("totalEstimatedPriceWithTax")
    val totalEstimatedPriceWithTax: Double? = null,

    @SerializedName("qualifyingDollarValue")
    var qualifyingDollarValue: Double? = null,

    @SerializedName("qualifyingDollarValueWYSIWYG")
    var qualifyingDollarValueWYSIWYG: Double? = null,

    @SerializedName("totalItemQuantity")
    var totalItemQuantity: Int? = null,

    @SerializedName("itemCount")
    var itemCount: Int? = null,

    @SerializedName("totalBasePrice")
    var totalBasePrice: Double? = null,

    @SerializedName("hasRestrictedItems")
    var isHasRestrictedItems: Boolean = false,

    var promoItems: ArrayList<PromoItem>? = null,

    @SerializedName("transactionTotal")
    var transactionTotal: Double? = null,

    @SerializedName("totalCardSavings")
    var totalCardSavings: Double? = null,

    @SerializedName("cardSavings")
    var cardSavings: List<CardSavings>? = null,

    @SerializedName("minCartThresholdValue")
    var minCartThresholdValue: Double? = null,

    @SerializedName("serviceFee")
    var serviceFee: Double? = null,

    @SerializedName("savingsOnServiceFee")
    var savingsOnServiceFee: Double? = null,

    @SerializedName("grEligibleAmount")
    var grEligibleAmount: Double? = null,

    @SerializedName("domesticShippingFreeThreshold")
    var domesticShippingFreeThreshold: Double? = 0.0,

    @SerializedName("qualifyingShippingDollarValue")
    var qualifyingShippingDollarValue: Double? = 0.0,

    @SerializedName("qualifiedFreeShippingMsg")
    var qualifiedFreeShippingMsg: Boolean? = false,

    @SerializedName("tax")
    var tax: Tax? = null,

    @SerializedName("serviceType")
    var serviceType: String? = null,

    @SerializedName("tipAmount")
    var tipAmount: Double? = null,

    @SerializedName("originalTransactionBalace")
    var originalTransactionBalace: Double? = null,

    @SerializedName("finalTransactionTotal")
    var finalTransactionTotal: Double? = null,

    @SerializedName("isDriverTippingEnabled")
    var isDriverTippingEnabled: Boolean? = null,

    @SerializedName("totalSavings")
    val totalSavings: Double? = null,

    @SerializedName("promotions")
    val promotions: List<Promotion>? = null,
) {
    // Returns the WYSIWYG field when the flag is true, otherwise the plain field, passing nulls
    // through unchanged.
    fun qualifyingDollarValue(isWYSIWYGEnabled: Boolean): Double? {
        // There is no fallback between the two fields: with the flag true,
        // qualifyingDollarValueWYSIWYG null and qualifyingDollarValue 25.0, the result is null,
        // not 25.0.
        return if (isWYSIWYGEnabled) qualifyingDollarValueWYSIWYG
        else qualifyingDollarValue
    }
}
