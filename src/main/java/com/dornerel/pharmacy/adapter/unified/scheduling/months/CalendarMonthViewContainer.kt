/*
 * Holds one month header's views and fills them from a SchedulingHeaderWrapper: the month title,
 * plus previous and next buttons whose enabled state comes from the wrapper. Clicks hand the
 * wrapped month to MonthCallbacks, which decides what to show next.
 */
package com.dornerel.pharmacy.adapter.unified.scheduling.months

import android.view.View
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.ViewContainer
import com.dornerel.pharmacy.databinding.CalendarHeaderBinding
import com.dornerel.pharmacy.listener.scheduling.MonthCallbacks
import com.dornerel.pharmacy.model.scheduling.SchedulingHeaderWrapper
import java.time.format.TextStyle
import java.util.Locale

class CalendarMonthViewContainer(
    view: View,
    private val callbacks: MonthCallbacks,
    private val binding: CalendarHeaderBinding = CalendarHeaderBinding.bind(view)
) : ViewContainer(binding.root) {

    fun bindModelToView(headerWrapper: SchedulingHeaderWrapper) {
        with(binding) {
            monthTitle.text = obtainMonthName(month = headerWrapper.month)
            previousMonthButton.apply {
                isEnabled = headerWrapper.canGoToPreviousMonth
                // Listeners are replaced on every bind, so a recycled header reports the month it
                // currently shows, not an earlier one.
                setOnClickListener { callbacks.onPreviousMonthClicked(headerWrapper.month) }
            }
            nextMonthButton.apply {
                isEnabled = headerWrapper.canGoToNextMonth
                setOnClickListener { callbacks.onNextMonthClicked(headerWrapper.month) }
            }
        }
    }

    private fun obtainMonthName(month: CalendarMonth): String {
        // Gives only the full month name in the default locale, without the year; a March
        // YearMonth gives "March" in English.
        return month.yearMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
    }
}
