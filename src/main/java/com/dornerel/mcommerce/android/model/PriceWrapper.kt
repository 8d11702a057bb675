/*
 * Holds a price in display and numeric forms; its one method reads only perUnitPrice and rewrites
 * it as a spelled-out phrase.
 */
package com.dornerel.mcommerce.android.model

import java.util.Locale

class PriceWrapper constructor(
    val price: String,
    val perUnitPrice: String,
    val priceWithoutSymbol: Double,
    val unitOfMeasurement: String? = null
) {
    // Builds a readable per-unit price description, spelling out unit abbreviations
    fun getPricePerUnitDescription(): String {
        val perUnitPriceSubstring = StringBuilder()
        // Locale.US keeps case mapping the same on every device locale, and trimming keeps
        // endsWith and the last word free of edge spaces.
        val perUnitPriceLowercase = perUnitPrice.lowercase(Locale.US).trim()
        // "$1.99/each" becomes "$1.99 each", while "$0.25/oz" becomes "$0.25 per oz".
        if (perUnitPriceLowercase.endsWith("each"))
            perUnitPriceSubstring.append(perUnitPriceLowercase.replace("/".toRegex(), " "))
        else
            perUnitPriceSubstring.append(perUnitPriceLowercase.replace("/".toRegex(), " per "))

        var pricePerUnitDescription = perUnitPriceSubstring.toString()
        // Drops the leading zero of a sub-dollar price: "$0.25 per oz" becomes "$.25 per oz".
        if (pricePerUnitDescription.startsWith("$") && pricePerUnitDescription[1] == '0') {
            pricePerUnitDescription = pricePerUnitDescription.replaceFirst("0".toRegex(), "")
        }
        pricePerUnitDescription =
            if (pricePerUnitDescription.lowercase(Locale.US).contains("approx.")) pricePerUnitDescription.replace(
                "approx.".toRegex(), "approximately"
            ) else pricePerUnitDescription

        // Joins the two-word unit so the last-word mapping below sees it as one token.
        pricePerUnitDescription = pricePerUnitDescription.replace("fl. oz", "fl.oz")
        val pricePerUnitDescriptionSplit = pricePerUnitDescription.split(" ").toTypedArray()
        // Only the final space-separated word is mapped, so "$.25 per oz" ends as "$.25 per
        // ounce".
        pricePerUnitDescriptionSplit[pricePerUnitDescriptionSplit.size - 1] = when (pricePerUnitDescriptionSplit[pricePerUnitDescriptionSplit.size - 1].lowercase(
            Locale.US)) {
            "oz", "oz." -> "ounce"
            "lb", "lb." -> "pound"
            "ea" -> "each"
            "lbs", "lbs." -> "pounds"
            "fl.oz", "fl.oz.", "fl. oz", "fl. oz." -> "fluid ounce"
            else -> pricePerUnitDescriptionSplit[pricePerUnitDescriptionSplit.size - 1]
        }

        val stringBuilder = StringBuilder()

        // Each word gets a space after it, so the result ends with a trailing space.
        for (i in pricePerUnitDescriptionSplit.indices) {
            stringBuilder.append(pricePerUnitDescriptionSplit[i] + " ")
        }
        return stringBuilder.toString()
    }
}
