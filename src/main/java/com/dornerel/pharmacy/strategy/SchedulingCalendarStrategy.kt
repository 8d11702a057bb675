package com.dornerel.pharmacy.strategy

import java.time.LocalDate

class SchedulingCalendarStrategy : SchedulingCalendarStrategyContract {
    /**
     * @param enabledRange how far in days from dayZero that the calendar should be enabled.
     */
    override fun shouldDateBeEnabled(dayToExamine: LocalDate, enabledRange: Long, dayZero: LocalDate): Boolean {
        // Both ends are inclusive. With enabledRange 7, day 0 through day 7 are enabled, which is
        // 8 days. A negative range enables no day.
        return (dayToExamine >= dayZero && dayToExamine <= dayZero.plusDays(enabledRange))
    }
}
