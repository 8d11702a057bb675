/*
 * Bundles a week's first day with a first and last month.
 */
package com.dornerel.pharmacy.model.scheduling

import java.time.DayOfWeek
import java.time.YearMonth

data class SchedulingAvailability(val firstDayOfWeek: DayOfWeek, val initialMonth: YearMonth, val finalMonth: YearMonth)
