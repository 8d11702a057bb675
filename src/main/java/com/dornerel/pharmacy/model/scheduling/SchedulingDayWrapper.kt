/*
 * Pairs a calendar library day with an enabled flag and an optional vaccination date.
 */
package com.dornerel.pharmacy.model.scheduling

import com.kizitonwose.calendar.core.CalendarDay
import com.dornerel.pharmacy.model.VaccinationDateModel

data class SchedulingDayWrapper(
    val day: CalendarDay,
    val shouldBeEnabled: Boolean,
    val vaccine: VaccinationDateModel?
)
