/*
 * Groups a first day, a last day and a Long range value.
 */
package com.dornerel.pharmacy.model.scheduling

import java.time.LocalDate

data class CalendarDateBundle(val enabledDateRange: Long, val initialDay: LocalDate, val finalDay: LocalDate)
