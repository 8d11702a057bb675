package com.dornerel.mcommerce.android.model

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * US currency format with grouping, e.g. 1234.5 -> "$1,234.50". The sell-by-weight paths use
 * "$%.2f" instead, which has no grouping.
 */
private val priceFormatter = NumberFormat.getCurrencyInstance(Locale.US)

/**
 * Picks the format by the sellByWeight code. Any code other than "I", "P" or "W" falls through to
 * the plain price plus "unitPrice / unit".
 */
fun BaseProduct.getPriceWrapper(qty: Double) =

    when (sellByWeight()) {
        "I" -> displayPriceForSellByWeightI()
        "P" -> displayPriceForSellByWeightP(qty)
        "W" -> displayPriceForSellByWeightW(qty)
        else -> PriceWrapper(
            displayPrice = priceFormatter.format(price()),
            unitPrice = if (unitQuantity().isNullOrEmpty()) ""
            else priceFormatter.format(unitPrice()) + " / " +
                    unitQuantity()?.trim().toString().toLowerCase(Locale.getDefault()),
            rawPrice = price(),
            sellBy = null

        )
    }

/**
 * Rounds to whole cents, with halves going up: 0.125 -> 12.5 -> 13 -> 0.13. roundToInt throws on
 * NaN.
 */
private fun roundPrice(inPrice: Double): Double {
    return (inPrice * 100.0).roundToInt() / 100.0
}

private fun BaseProduct.displayPriceForSellByWeightI(): PriceWrapper {
    var displayPrice = priceFormatter.format(price())
    var unitQuantity = ""
    var rawPrice = 0.0
    var sellBy: String? = null
    val typeDisplay: Int? = displayType()?.toIntOrNull()
    // A null unitQuantity() skips this block, leaving the currency-formatted price, rawPrice 0.0
    // and sellBy null. The same holds for the "P" and "W" paths.
    unitQuantity()?.let {
        if (it.isNotEmpty()) {
            unitQuantity = String.format(
                "$%.2f / %s",
                unitPrice(),
                it.lowercase(Locale.US).trim()
            )
        }
        if (typeDisplay != 1) {
            displayPrice = String.format("$%.2f", roundPrice(price()))
            rawPrice = roundPrice(price())
        } else {
            displayPrice = String.format("$%.2f/each", roundPrice(price()))
            rawPrice = roundPrice(price())
            sellBy = "each"
        }
    }

    return PriceWrapper(
        displayPrice = displayPrice,
        unitPrice = unitQuantity,
        rawPrice = rawPrice,
        sellBy = sellBy
    )
}

private fun BaseProduct.displayPriceForSellByWeightP(qty: Double): PriceWrapper {
    var displayPrice = priceFormatter.format(price())
    var unitQuantity = ""
    var rawPrice = 0.0
    var sellBy: String? = null
    val lowerCasePrice = roundPrice(price())
    val typeDisplay: Int? = displayType()?.toIntOrNull()
    unitQuantity()?.let {
        rawPrice = lowerCasePrice
        when (typeDisplay) {
            1 -> {
                displayPrice = String.format("$%.2f/each", lowerCasePrice)

                try {
                    if (it.isNotEmpty()) {
                        // Blank, "0.0" and the literal "null" all count as having no average
                        // weight. A value that doesn't parse throws NumberFormatException, which
                        // is caught below; unitPrice then stays "" while the "/each" display price
                        // is kept.
                        if (!averageWeight().isNullOrBlank() && averageWeight() != "0.0" && averageWeight() != "null") {
                            val averageQty = averageWeight()!!.toDouble()
                            // %S upper-cases its argument, so qty 2, averageWeight "1.5" and unit
                            // " lb" give "approx. 3.00 LBs".
                            unitQuantity = String.format(
                                "approx. %.2f %Ss", qty * (averageQty),
                                it.trim { c -> c <= ' ' }.lowercase(Locale.US)
                            )
                        } else {
                            unitQuantity = String.format(
                                "$%.2f / %s",
                                unitPrice(),
                                it.lowercase(Locale.US).trim()
                            )
                        }
                    }

                } catch (ex: NumberFormatException) {
                    reportError(ex)
                }
            }
            2 -> {
                if (it.isNotEmpty()) {
                    unitQuantity = String.format(
                        "$%.2f / %s",
                        unitPrice(),
                        it.lowercase(Locale.US).trim()
                    )
                }
                displayPrice = String.format("$%.2f/each", lowerCasePrice)
            }
            else -> {
                if (it.isNotEmpty()) {
                    unitQuantity = String.format(
                        "$%.2f / %s",
                        unitPrice(),
                        it.lowercase(Locale.US).trim()
                    )
                }
                displayPrice = String.format("$%.2f", lowerCasePrice)
            }
        }
        // Every "P" product with a unit quantity sells "each", whatever its display type.
        sellBy = "each"
    }

    return PriceWrapper(
        displayPrice = displayPrice,
        unitPrice = unitQuantity,
        rawPrice = rawPrice,
        sellBy = sellBy
    )
}

private fun BaseProduct.displayPriceForSellByWeightW(qty: Double): PriceWrapper {
    var displayPrice = priceFormatter.format(price())
    var unitQuantity = ""
    var rawPrice: Double = 0.00
    var sellBy: String? = null
    unitQuantity()?.let {
        val lowerCasePrice = roundPrice(price())
        val typeDisplay: Int? = displayType()?.toIntOrNull()
        when (typeDisplay) {
            0, 2 -> {
                try {
                    if (it.isNotEmpty()) {
                        unitQuantity = String.format(
                            "$%.2f / %s",
                            unitPrice(),
                            it.lowercase(Locale.US).trim()
                        )
                    }
                    // The unit is used exactly as given here, while sellBy below is lower-cased:
                    // "$3.46/LB" with sellBy "lb".
                    displayPrice = String.format("$%.2f/%s", lowerCasePrice, it)
                    rawPrice = String.format("%.2f", lowerCasePrice).toDouble()
                    sellBy = it.lowercase(Locale.US)
                } catch (ex: NumberFormatException) {
                    rawPrice = 0.00
                    reportError(ex)
                }
            }
            1 -> {
                try {
                    if (it.isNotEmpty()) {
                        if (!averageWeight().isNullOrBlank() && averageWeight() != "0.0" && averageWeight() != "null") {
                            val averageQty = averageWeight()!!.toDouble()
                            unitQuantity = String.format(
                                "approx. %.2f %Ss", qty * (averageQty),
                                it.trim { c -> c <= ' ' }.lowercase(Locale.US)
                            )
                        } else {
                            unitQuantity = String.format(
                                "$%.2f / %s",
                                unitPrice(),
                                it.lowercase(Locale.US).trim()
                            )
                        }

                    }

                    displayPrice = String.format("$%.2f/each", lowerCasePrice)

                    rawPrice = String.format("%.2f", lowerCasePrice).toDouble()
                    sellBy = "each"
                } catch (ex: NumberFormatException) {
                    rawPrice = 0.00
                    reportError(ex)
                }
            }
            else -> {
                try {
                    if (it.isNotEmpty()) {
                        unitQuantity = String.format(
                            "$%.2f / %s",
                            unitPrice(),
                            it.lowercase(Locale.US).trim()
                        )
                    }
                    displayPrice = String.format("$%.2f/%s", lowerCasePrice, unitQuantity())
                    rawPrice = String.format("%.2f", lowerCasePrice).toDouble()
                    sellBy = it.lowercase(Locale.US)
                } catch (ex: NumberFormatException) {
                    rawPrice = 0.00
                    reportError(ex)
                }
            }
        }
    }

    return PriceWrapper(
        displayPrice = displayPrice,
        unitPrice = unitQuantity,
        rawPrice = rawPrice,
        sellBy = sellBy
    )
}


// Bit flags: 2 = delivery, 4 = pickup, 16 = in-store.
fun BaseProduct?.getChannelEligibility(): Int {
    // A null product or null eligibility yields 0. All three channels give 2 | 4 | 16 = 22.
    var res = 0
    this?.channelEligibility()?.let { eligibility ->
        if (eligibility.isDeliveryAvailable() == true)
            res = res or 2
        if (eligibility.isPickupAvailable() == true)
            res = res or 4
        if (eligibility.isInStoreAvailable() == true)
            res = res or 16
    }
    return res
}

fun BaseProduct.getConsistentSCPPrice(scpPrice: Double?, nonScpPrice: Double): Double {
    var correctPrice = scpPrice
    scpPrice?.let {
        // A non-positive SCP price becomes 0.0 only when the non-SCP price is positive. For
        // example, (-1.0, 5.0) -> 0.0 and (-1.0, 0.0) -> -1.0. A null SCP price returns
        // nonScpPrice.
        correctPrice = if (scpPrice <= 0) {
            if (nonScpPrice > 0)
                0.toDouble()
            else
                scpPrice
        } else {
            scpPrice
        }
    }

    correctPrice?.let {
        return correctPrice!!
    }
    return nonScpPrice
}

fun isInventoryAvailable(
    channelInventory: ChannelInventory?,
    inventoryAvailable: Int?
): Boolean {
    // This reads the app context from the Settings singleton, so it must be set before this is
    // called.
    val deliveryTypePreferences =
        DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
    var technologyType: String = ""
    // Per-channel inventory takes precedence. inventoryAvailable is consulted only when
    // channelInventory is null. Any nonzero count, even a negative one, counts as available, and a
    // null count counts as unavailable.
    return channelInventory?.let {
        technologyType = Utils.getChannelType(deliveryTypePreferences.getSelectedDeliveryPreferenceType()).lowercase()
        when (technologyType) {
            ChannelType.PICKUP.channel -> {
                channelInventory.pickup?.let {
                    if (channelInventory.pickup != 0) true
                    else false
                } ?: false
            }

            ChannelType.INSTORE.channel -> {
                channelInventory.instore?.let {
                    if (channelInventory.instore != 0) true
                    else false
                } ?: false
            }

            else -> {
                channelInventory.delivery?.let {
                    if (channelInventory.delivery != 0) true
                    else false
                } ?: false
            }
        }
    } ?: inventoryAvailable?.let {
        if (inventoryAvailable != 0) true
        else false
    } ?: false
}

fun isWineInventoryAvailable(
    channelInventory: ChannelInventory?,
    inventoryAvailable: Int?,
): Boolean {
    // Shipping stock must be nonzero. inventoryAvailable can only veto, with 0, and a null value
    // doesn't block. A null channelInventory always gives false.
    return channelInventory?.let {
        val hasInventory = (channelInventory.shipping?.let {
            if (channelInventory.shipping != 0) true
            else false
        } ?: false)
        hasInventory && (inventoryAvailable?.let {
            inventoryAvailable != 0
        } ?: true)
    } ?: false
}
