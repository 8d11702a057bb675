package com.dornerel.pharmacy.util.ui.scheduling

import com.kizitonwose.calendar.core.CalendarMonth
import java.time.LocalDate

/**
 * The first day of the month before this one, where the calendar scrolls for "previous month".
 */
fun CalendarMonth.getPreviousMonthAsDate(): LocalDate = yearMonth.minusMonths(1).atDay(1)

/**
 * The first day of the month after this one, where the calendar scrolls for "next month".
 */
fun CalendarMonth.getNextMonthAsDate(): LocalDate = yearMonth.plusMonths(1).atDay(1)
