/*
 * Closed set of date-selection states, so a when over them needs no else branch.
 */
package com.dornerel.pharmacy.model.scheduling

import com.dornerel.pharmacy.model.VaccinationTimeModel

sealed class DateSelectionState {
    object None : DateSelectionState()
    object Loading : DateSelectionState()
    data class DateRangeSuccess(val calendarDateBundle: CalendarDateBundle) : DateSelectionState()
    data class DaySlotScheduleSuccess(val dailySchedule: List<VaccinationTimeModel>) : DateSelectionState()
    /**
     * Failure carries no payload, unlike the two success states.
     */
    object DaySlotScheduleFailure : DateSelectionState()
}
