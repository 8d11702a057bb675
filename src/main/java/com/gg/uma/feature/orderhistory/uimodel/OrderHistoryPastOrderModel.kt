package com.gg.uma.feature.orderhistory.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Data model representing a past order item in the order history UI.
 *
 * @property orderDate The original date string of the order.
 * @property orderNumber The order identifier.
 * @property storeNumber The store identifier.
 * @property banner The store banner name.
 * @property orderCompletedDate The original completed date string of the order.
 * @property fulfillmentMethod The type of fulfillment used (e.g., pickup, delivery).
 * @property isMarketplace Whether this order is from a marketplace seller.
 * @property seller The seller information if this is a marketplace order, or null otherwise.
 * @property uiType The layout resource ID used for the item binding.
 * @property displayStatus The raw display status string.
 * @property displayStatusFormat The trimmed display status string.
 * @property formattedOrderDate The formatted order date in "MMMM dd, yyyy" format.
 */
data class OrderHistoryPastOrderModel(
    val orderDate: String? = "",
    val orderNumber: String? = "",
    val storeNumber: String? = "",
    val banner: String? = "",
    val orderCompletedDate: String? = "",
    val fulfillmentMethod: String? = "",
    val event: OrderHistoryObject.Event? = null,
    var displayStatus: String? = "",
    val isMarketplace: Boolean? = false,
    val seller: Seller? = null,
    override var uiType: Int = R.layout.new_order_history_past_order_item
) : BaseUiModel {

    /** Trims surrounding whitespace from the display status for UI rendering. */
    val displayStatusFormat: String? = displayStatus?.trim()

    // Order date formatted for display, falling back to the raw value
    val formattedOrderDate: String
        get() = getFormattedDate(orderDate)

    /**
     * Returns the logo drawable for the banner, considering marketplace seller information.
     * Uses basket logo from seller for marketplace orders, falls back to regular banner logo.
     */
    fun getLogoDrawable(): Int {
        // A null banner becomes an empty string before the logo lookup.
        var logoDraw = BannerUtils.getSmallLogoDrawableForBanner(banner.orEmpty())
        // isMarketplace is nullable, so a null value is treated as false, and both conditions are
        // needed before the seller logo is used.
        if (isMarketplace == true && seller != null) {
            // The banner logo is passed in, and the result replaces it.
            logoDraw = seller.getBasketLogo(logoDraw)
        }
        return logoDraw
    }

    /**
     * Returns the properly formatted banner name, using seller name for marketplace orders.
     * Falls back to standard banner name formatting if seller name is not available.
     */
    fun getBannerName(): String? {
        var bannerName = BannerUtils.getBannerInProperFormat(banner.orEmpty())
        if (isMarketplace == true && seller != null) {
            // A null seller name keeps the banner name.
            bannerName = seller.sellerName ?: bannerName
        }
        return bannerName
    }

    fun getAdaMessage(): String {
        // The app context may be null, and then the message falls back to the order number.
        val appContext = Settings.GetSingltone().appContext

        // Add spaces between chars so accessibility services read digits individually
        val spacedOrderNumber = orderNumber
            ?.toCharArray()
            ?.joinToString(CHAR_SPACE)
            ?: orderNumber

        // A number such as "123" is passed as "1 2 3". Without a context this returns the raw
        // order number, or "" when it is null.
        return appContext?.getString(
            R.string.new_order_history_past_order_item_description,
            spacedOrderNumber,
            formattedOrderDate,
            getBannerName(),
            displayStatusFormat
        ) ?: orderNumber.orEmpty()
    }


    private fun getFormattedDate(input: String?): String {
        // A null date shows as empty rather than going through parsing.
        input ?: return ""

        return DateConversionUtils.getFormattedDate(
            input,
            DATE_FORMAT_INPUT,
            DATE_FORMAT_RESULT
        )?.takeIf {
            // A null or empty result means parsing failed, so the raw input is shown instead.
            it.isNotNullOrEmpty()
        } ?: input
    }
}
