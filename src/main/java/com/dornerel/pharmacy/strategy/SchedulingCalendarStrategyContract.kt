/*
 * Declares the single check that decides whether a calendar date is enabled.
 */
package com.dornerel.pharmacy.strategy

import java.time.LocalDate

interface SchedulingCalendarStrategyContract {
    fun shouldDateBeEnabled(dayToExamine: LocalDate, enabledRange: Long, dayZero: LocalDate): Boolean
}
