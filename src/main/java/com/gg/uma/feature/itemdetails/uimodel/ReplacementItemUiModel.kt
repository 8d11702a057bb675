/*
 * Holds the display data for one replacement item in the two-way replacement layout and derives
 * its price and quantity text. getItemTotalFormat and priceVisibility both read itemTotal, and
 * getContentDescriptionForPriceQuantity combines them with the quantity text. The content
 * description needs an app context from the Settings singleton.
 */
package com.gg.uma.feature.itemdetails.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderdetail.model.Items
import com.gg.uma.feature.yourorder.sse.model.SubstitutionItems
import com.gg.uma.util.extensions.isGreaterThanZero
import com.gg.uma.util.extensions.isValidQty
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import java.text.NumberFormat
import java.util.Locale

/**
 * The quantity defaults are computed once from itemQuantity at construction, so changing
 * itemQuantity later does not update them.
 */
data class ReplacementItemUiModel(
    var imageUrl: String,
    var itemTitle: String,
    var itemQuantity: Int,
    var itemTotal: String,
    var isFirstItem: Boolean = false,
    var isLastItem: Boolean = false,
    val model: Items? = null,
    // Shows the quantity only when it is a valid one, otherwise an empty text
    var displayQuantity: String? = itemQuantity.takeIf { it.isValidQty() }?.toString() ?: "",
    var displayWeightQuantity: String = "",
    var displayQuantityForContentDescription: String? = itemQuantity.takeIf { it.isValidQty() }?.toString() ?: "",
    val itemId: String? = null,
    var isMinimalPDPEnabled: Boolean = false,
    override var uiType: Int = R.layout.item_details_two_way_replacement_item,
    var displayType: String? = null,
    var orderedWeight: String? = null,
    var fulfilledWeight: String? = null,
    var substitutedFulfilledWeight: String? = null,
    val sseModel: SubstitutionItems? = null,
    val packageWeight: String? = null,
    var shoppedWeight: String? = null
) : BaseUiModel {

    fun getItemTotalFormat(): String {
        // The total is formatted only if the isGreaterThanZero check accepts it; otherwise the
        // result is empty text.
        val validatedPrice = itemTotal.takeIf { it.isGreaterThanZero() }
        // Formatting uses the US currency style, so "12.5" becomes "$12.50".
        val formattedPrice = validatedPrice?.let { price ->
            NumberFormat.getCurrencyInstance(Locale.US).format(price.toDoubleOrNull())
        }
        return formattedPrice ?: ""
    }
    fun priceVisibility(): Boolean {
        // Text that does not parse as a number counts as 0.0, so "0.00" or "abc" hides the price
        // and "3.99" shows it.
        return (itemTotal.toDoubleOrNull() ?: 0.0) > 0.0
    }
    fun getContentDescriptionForPriceQuantity(): String {
        // Without an app context, the price text and quantity are joined with a space, and the
        // price text is empty when the total is not positive.
        return Settings.GetSingltone().appContext?.let { context ->
            val template = if (priceVisibility()) {
                context.getString(R.string.price_and_quantity, getItemTotalFormat(), displayQuantityForContentDescription)
            } else {
                context.getString(R.string.quantity_display, displayQuantityForContentDescription)
            }
            template
        } ?: "${getItemTotalFormat()} $displayQuantityForContentDescription"
    }
    // Builds a product model of the original item, the item total serves as both prices
    fun convertOriginalItemToProductModel(): ProductModel {
        return ProductModel(
            productId = itemId,
            qty = itemQuantity,
            price = itemTotal.toDoubleOrNull() ?: 0.0,
            originalPrice = itemTotal.toDoubleOrNull() ?: 0.0,
            name = itemTitle,
            id = itemId
        )
    }
}
