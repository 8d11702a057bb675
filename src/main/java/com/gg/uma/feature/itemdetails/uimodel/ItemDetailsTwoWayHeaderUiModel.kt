package com.gg.uma.feature.itemdetails.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.CREATED
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.CREATED_AFTER_CUTOFF
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.IN_PROGRESS
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.OrderDetailsItemType
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.OrderDetailsItemType.OUT_OF_STOCK
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.OrderDetailsItemType.SUB_WITHOUT_REPLACEMENT
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Data model for the two-way item details header
 * @property type OrderDetailsItemType
 * @property orderStatus current order status [OrderDetailsObject.Event]
 * @property hideTopDivider Show the divider or not
 * @property size Number of items
 * @property isChatEnabled Returns if it is a two-way chat enabled
 * @property uiType ui type of the element being shown on the UI
 */
data class ItemDetailsTwoWayHeaderUiModel(
    var type: OrderDetailsObject.OrderDetailsItemType,
    var size: Int? = 0,
    var orderStatus: OrderDetailsObject.Event? = null,
    val hideTopDivider: Boolean = false,
    val isChatEnabled: Boolean? = null,
    override var uiType: Int = R.layout.item_details_two_way_header_item
) : BaseUiModel {
    // check order status for both old flow and phase2 flow
    fun isEventCreated() = orderStatus == CREATED || orderStatus == CREATED_AFTER_CUTOFF
    fun showOnlySubHeader() = type == SUB_WITHOUT_REPLACEMENT

    // do not show header if order status is in created state or eligible for sub status for both old & phase2 flows
    fun showHeader(): Boolean {
        // The phase 2 rule covers only ORDER_ITEMS and also hides the header while IN_PROGRESS.
        // Other types use the old rule even with phase 2 on.
        return if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled() && type == OrderDetailsItemType.ORDER_ITEMS) {
            !isEventCreated() && orderStatus != IN_PROGRESS
        } else {
            // SUB_WITHOUT_REPLACEMENT shows only its sub header, so the main header is hidden for
            // it as well as for created states.
            !(isEventCreated() || showOnlySubHeader())
        }
    }

    /**
     * returns if two way communication is enabled or not
     * @return Boolean
     */
    fun isTwoWayCommunicationEnabled() = UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()

    /**
     * Flag to show subtitle for oos and sub details
     */
    fun showSubTitle(): Boolean {
        if (isTwoWayCommunicationEnabled() && (type == OUT_OF_STOCK || type == SUB_WITHOUT_REPLACEMENT)) {
            // A null orderStatus fails both checks, so there is no subtitle until a status is
            // known.
            if (orderStatus?.isPrePickEvent() == true || orderStatus?.isPickingEvent() == true) {
                // check for phase 2 disabled or chat is enabled
                return if (!UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled() || isChatEnabled == true) {
                    true
                } else {
                    false
                }
            }
        }
        return false
    }

    /**
     * Based on the conditions return the corresponding string
     */
    fun getSubTitleText(): Int {
        return when (type) {
            OUT_OF_STOCK -> {
                // The new OOS text needs post-beta on and phase 2 off. Any other flag mix falls
                // back to the older text.
                if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled() && !UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
                    R.string.oos_new_sub_title
                } else {
                    R.string.oos_sub_title
                }
            }

            SUB_WITHOUT_REPLACEMENT -> R.string.sub_without_replacement_sub_title

            else -> {
                R.string.customer_do_not_sub
            }
        }
    }

    /**
     * Return the flag which says if it's a post picking event or not
     */
    fun isPostPickingEvent(): Boolean? {
        // Null when orderStatus is null, so callers must treat unknown apart from false.
        return orderStatus?.let {
            !it.isPickingEvent() && !it.isPrePickEvent()
        }
    }
}
