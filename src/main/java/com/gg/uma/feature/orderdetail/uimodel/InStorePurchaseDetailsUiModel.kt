/*
 * Formats one in-store purchase line item for display: quantity or weight labels, current and
 * struck-through prices, accessibility descriptions, and a title-cased name. The shown price and
 * its description both depend on showReducedPrice, and the item can also be mapped into a
 * ProductModel.
 */
package com.gg.uma.feature.orderdetail.uimodel

import android.text.SpannableString
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.base.InStorePurchaseDetailsBaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.strike
import java.util.Locale

data class InStorePurchaseDetailsUiModel(
    val itemName: String? = "",
    val quantity: Double? = 0.0,
    val regularPriceTotal: String? = "0.0",
    val reducedPriceTotal: String? = "0.0",
    val imageURL: String? = "",
    val itemId: String? = "",
    val isWeightedItem: Boolean = false,
    override var uiType: Int = R.layout.item_instore_purchase_products
) : InStorePurchaseDetailsBaseUiModel(uiType) {


    private val quantityContentDesc = "Quantity"
    private val weightContentDesc = "Weight"
    private val quantityLabel = "Qty"
    private val weightLabel = "Wgt"
    private val promoPrice = "Promo price"
    private val originalPrice = "Original price"


    /**
     * Weighted items keep the decimal and others truncate, so a quantity of 2.7 gives "Wgt 2.7" or
     * "Qty 2".
     */
    fun getItemQuantity(): String {
        return if (isWeightedItem) "$weightLabel ${quantity ?: 0.0}" else "$quantityLabel ${(quantity ?: 0.0).toInt()}"
    }

    fun getItemPrice(): String {
        return if (showReducedPrice())
            "$${reducedPriceTotal ?: ""}"
        else
            "$${regularPriceTotal ?: ""}"
    }


    fun getItemStrikeOffPrice(): SpannableString = "$${regularPriceTotal ?: ""}".strike()

    fun showReducedPrice() : Boolean {
        return !reducedPriceTotal.isNullOrEmpty() && (reducedPriceTotal
            ?: "0.0").toDouble() < (regularPriceTotal ?: "0.0").toDouble()
    }

    /**
     * Each space-separated word is lowercased with Locale.ROOT, passed to Utils.capitalized, then
     * rejoined with single spaces.
     */
    fun getProductName() = (this.itemName ?: "").split(" ").joinToString(" ") {
        Utils.capitalized(
            it.lowercase(
                Locale.ROOT
            )
        )
    }

    fun getContentDesc() =
        if (isWeightedItem) "$weightContentDesc ${quantity ?: 0.0}" else "$quantityContentDesc ${(quantity ?: 0.0).toInt()}"

    /**
     * Interpolating the SpannableString yields its plain text, so the strike styling is not part
     * of the description.
     */
    fun getItemStrikeOffPriceContentDesc() = "$originalPrice ${getItemStrikeOffPrice()}"

    fun getItemPriceContentDesc() =
        if (showReducedPrice()) "$promoPrice ${getItemPrice()}" else "$originalPrice ${getItemPrice()}"


    fun convertItemToProductModel(): ProductModel {
        return ProductModel(
            this.itemId ?: "",
            upc = this.itemName ?: "",
            price = (reducedPriceTotal?.ifEmpty { null } ?: "0.0").toDouble(),
            originalPrice = (regularPriceTotal ?: "0.0").toDouble(),
            maxQty = (this.quantity ?: 0.0).toInt()
        )
    }
}
