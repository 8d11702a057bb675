/*
 * Holds the dates, click callback and starting selected index handed to the date selector.
 */
package com.dornerel.mcommerce.android.customviews.dateselector

import com.dornerel.mcommerce.android.model.slot.OrderSlotDate

data class DateSelectorData(
    val items: List<OrderSlotDate>,
    val onDateItemClick: (OrderSlotDate) -> Unit = {},
    val selectedPosition: Int = 0
)
