/*
 * Holds one order line item for an order details list and derives its display text and flags from
 * the raw fields. Price visibility depends on both the price and the refund text, and navigation
 * to product details depends on the id and the substitution flag. The item can also be turned into
 * a ProductModel, which fills null fields with defaults.
 */
package com.gg.uma.feature.itemdetails.uimodel

import android.view.Gravity
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.util.extensions.isValidPrice
import com.gg.uma.util.extensions.isValidQty
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.text.NumberFormat
import java.util.Locale

/**
 * The two display quantity strings are computed from quantity only when the object is built, and
 * are empty if the quantity fails isValidQty. They are mutable, so callers can overwrite them.
 */
data class OrderItemsUiModel(
    val id: String? = "",
    val itemDescription: String? = "",
    val quantity: Int? = null,
    val upc: String? = "",
    val price: Double? = null,
    val strikeThroughPrice: Double? = null,
    val imageUrl: String? = "",
    val refundText: String? = "",
    var isLastItem: Boolean = false,
    var isSubstituted: Boolean = false,
    var displayQuantity: String? = quantity.takeIf { it.isValidQty() }?.toString() ?: "",
    var displayQuantityForContentDescription: String? = quantity.takeIf { it.isValidQty() }?.toString() ?: "",
    var seller: Seller? = null,
    var isForMarketPlace: Boolean? = null,
    val isProductFromWineOrder: Boolean = false,
    val isMinimalPDPEnabled: Boolean? = false,
    val approxLabel: String? = null,
    val weightedPrice: String? = null,
    val fulfilledWeight: String? = null,
    val displayType: String? = null,
    val orderedWeight: String? = null,
    val pickStatus: OrderDetailsObject.PickStatus? = null,
    val sellByWeightIndicator: String? = "",
    val packageWeight: String? = "",
    val originalItemDateSold: String? = null,
    val isFirstQty: Boolean = false,
    override var uiType: Int = R.layout.layout_order_item_details
) : BaseUiModel {
    val priceViewGravity: Int
        get() = Gravity.END

    fun refundTextVisibility(): Boolean = refundText.isNotNullOrEmpty()

    // A refund text hides the price, so a price of 2.5 with refund text "Refunded" gives false. A
    // null or zero price also gives false.
    fun isToShowPriceText(): Boolean = price != null && price > 0 && !refundTextVisibility()

    // Null price and quantity become 0.0 and 0, and a null isForMarketPlace becomes false.
    // strikeThroughPrice passes through unchanged as originalPrice.
    fun convertOrderItemToProductModel(): ProductModel {
        return ProductModel(
            id = id,
            name = itemDescription,
            price = price ?: 0.0,
            originalPrice = strikeThroughPrice,
            qty = quantity ?: 0,
            upc = upc,
            seller = seller,
            isForMarketPlace = isForMarketPlace ?: false
        )
    }

    // Substituted items never open product details, even when they have an id.
    fun navigateToPDP() = !id.isNullOrEmpty() && !isSubstituted

    fun getStrikeThroughPriceText(): String {
        // Returns the raw Double text, so 3.99 gives "3.99" with no currency symbol. A null or
        // non-positive value gives "".
        return if (strikeThroughPrice != null && strikeThroughPrice > 0) strikeThroughPrice.toString() else ""
    }

    fun getItemTotalFormat(): String = if (price != null && price.isValidPrice()) price.formatCurrency() else ""

    // Always uses US currency format, and a null strike-through price is formatted as 0, giving
    // "$0.00".
    fun getItemTotalFormatForStrikeThroughPrice(): String =
        NumberFormat.getCurrencyInstance(Locale.US).format((strikeThroughPrice ?: 0))
}
