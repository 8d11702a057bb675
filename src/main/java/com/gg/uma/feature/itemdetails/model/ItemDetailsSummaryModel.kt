/*
 * Holds the estimated items and total for the item-details summary section, and chooses the
 * disclaimer text shown under the estimated total from the order event's stage.
 */
package com.gg.uma.feature.itemdetails.model

import android.content.Context

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.util.Settings

class ItemDetailsSummaryModel(
    val listEstimatedItems: List<EstimatedItem>,
    val showDividerLine: Boolean = false,
    override var uiType: Int = R.layout.layout_item_details_summary_section,
    val orderEvent: OrderDetailsObject.Event? = null,
    val totalAmount: Double
) : BaseUiModel {

    /**
     * False when there is no order event.
     */
    fun showEstimatedTotal(): Boolean = orderEvent?.showEstimatedTotal ?: false

    /**
     * Reads the argument's orderEvent, not this instance's; pre-pick is tested before picking, so
     * an event matching both gets the pre-pick text, and any other stage or a null event gives an
     * empty string.
     */
    fun getEstimatedTotalDisclaimerData(model: ItemDetailsSummaryModel): String {
        val context: Context = Settings.GetSingltone().appContext
        return when {
            model.orderEvent?.isPrePickEvent() == true ->
                context.getString(R.string.real_time_original_total_description)
            model.orderEvent?.isPickingEvent() == true ->
                context.getString(R.string.real_time_original_total_description_in_progress)
            else -> ""
        }
    }
}
