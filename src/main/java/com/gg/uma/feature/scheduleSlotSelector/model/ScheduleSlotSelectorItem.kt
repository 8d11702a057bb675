/*
 * Holds one slot date, its nullable list of slot times and an index, as an immutable value.
 */
package com.gg.uma.feature.scheduleSlotSelector.model

import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime

data class ScheduleSlotSelectorItem (

    val orderSlotDate: OrderSlotDate,
    val orderSlotTimeList: List<OrderSlotTime>?,
    val index : Int
)
