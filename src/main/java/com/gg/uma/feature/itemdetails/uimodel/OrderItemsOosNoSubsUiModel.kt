/*
 * Holds one out-of-stock, no-substitution order line for a list row and derives its display state
 * from the item fields plus feature flags. The flag getters are re-read on every access, so
 * results can change without the model changing. Chat-icon visibility feeds the minimal PDP check,
 * and accessibility strings come from the app context when one is available.
 */
package com.gg.uma.feature.itemdetails.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.util.extensions.isValidQty
import com.gg.uma.util.extensions.isValidPrice
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Display quantity defaults are computed once from quantity at construction, and only when the
 * caller passes none; later changes to these vars do not track quantity.
 */
data class OrderItemsOosNoSubsUiModel(
    val itemDescription: String? = "",
    val quantity: Int? = null,
    val imageUrl: String? = "",
    var displayQuantity: String? = if (quantity.isValidQty()) quantity.toString() else "",
    var displayQuantityForContentDescription: String? = if (quantity.isValidQty()) quantity.toString() else "",
    var isActiveSub: Boolean? = false,
    var isLastItem: Boolean? = false,
    val itemId: String? = "",
    val itemPrice: Double? = 0.0,
    val isChatEnabled: Boolean? = false,
    var event: OrderDetailsObject.Event? = null,
    var isShoppingComplete: Boolean? = false,
    override var uiType: Int = R.layout.layout_order_details_oos_no_sub_item,
    var displayType: String? = null,
    var orderedWeight: String? = null,
    var fulfilledWeight: String? = null,
    var tokenizedLdapId: String? = null,
    // Total charged for the ordered item, for the unavailable-item row.
    var itemTotal: Double? = 0.0
) : BaseUiModel {
    val isTwoWayCommunicationEnabled: Boolean
        get() = UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()

    fun shouldFadeText(): Boolean =
        isTwoWayCommunicationEnabled && (event?.isPickingEvent == true || event?.isPrePickEvent == true)

    /**
     * With the post-beta-2 flag on, the icon hides once shopping is complete, and a null
     * isShoppingComplete counts as incomplete; with that flag off, shopping state is ignored.
     */
    fun showTwoWayChatIcon(): Boolean =
        isTwoWayCommunicationEnabled && isActiveSub == true && isChatEnabled == true && (if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled()) isShoppingComplete != true else true)

    val isMinimalPDPEnabled: Boolean
        get() = UtilFeatureFlagRetriever.isTwoWayInteractiveChatEnabled() && showTwoWayChatIcon()

    /**
     * Falls back to the bare description when no app context is set.
     */
    fun getContentDescriptionForMinimalPDPClick(): String? {
        return Settings.GetSingltone().appContext?.getString(
            R.string.unavailable_item_click_action_description,
            itemDescription
        ) ?: itemDescription
    }

    /**
     * A null quantity is spoken as 0, and a missing app context yields the bare description.
     */
    val contentDescriptionClick: String?
        get() = Settings.GetSingltone().appContext?.getString(
            R.string.unavailable_item_description_without_price,
            itemDescription,
            quantity?.toString() ?: "0"
        ) ?: itemDescription

    /**
     * itemId fills both id and productId, and itemPrice both price fields; null numbers become 0.
     */
    fun convertOriginalItemToProductModel() = ProductModel(
        id = itemId,
        price = itemPrice ?: 0.0,
        originalPrice = itemPrice ?: 0.0,
        qty = quantity ?: 0,
        productId = itemId,
        name = itemDescription
    )

    /**
     * Formats itemPrice when it passes isValidPrice, otherwise returns an empty string.
     */
    fun getItemTotalFormat(): String = itemPrice?.takeIf { it.isValidPrice() }?.formatCurrency() ?: ""
}
