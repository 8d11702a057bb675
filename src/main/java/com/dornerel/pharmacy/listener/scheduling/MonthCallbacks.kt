/*
 * Callbacks for stepping to the previous or next month, each given a CalendarMonth.
 */
package com.dornerel.pharmacy.listener.scheduling

import com.kizitonwose.calendar.core.CalendarMonth

interface MonthCallbacks {
    fun onPreviousMonthClicked(currentMonth: CalendarMonth)
    fun onNextMonthClicked(currentMonth: CalendarMonth)
}
