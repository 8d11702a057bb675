/*
 * Callback invoked with the wrapped scheduling day that was clicked.
 */
package com.dornerel.pharmacy.listener.scheduling

import com.dornerel.pharmacy.model.scheduling.SchedulingDayWrapper

interface DayCallbacks {
    fun onDayClicked(day: SchedulingDayWrapper)
}
