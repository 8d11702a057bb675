/*
 * Pairs a calendar library month with flags for moving to neighbouring months.
 */
package com.dornerel.pharmacy.model.scheduling

import com.kizitonwose.calendar.core.CalendarMonth

data class SchedulingHeaderWrapper(
    val month: CalendarMonth,
    val canGoToPreviousMonth: Boolean,
    val canGoToNextMonth: Boolean
)
