/*
 * Builds the header for each month the calendar shows. The previous and next buttons are enabled
 * only while the month lies strictly inside the boundary months given to setBoundaryMonths. create
 * makes a container tied to the shared MonthCallbacks, and bind wraps the month in a
 * SchedulingHeaderWrapper for that container. Call setBoundaryMonths before months bind, or both
 * buttons stay disabled.
 */
package com.dornerel.pharmacy.adapter.unified.scheduling.months

import android.view.View
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.dornerel.pharmacy.listener.scheduling.MonthCallbacks
import com.dornerel.pharmacy.model.scheduling.SchedulingHeaderWrapper
import java.time.YearMonth

class CalendarMonthBinder(
    private val monthCallbacks: MonthCallbacks
) : MonthHeaderFooterBinder<CalendarMonthViewContainer> {

    /**
     * Both stay null until setBoundaryMonths runs, and while null, that direction is disabled.
     */
    private var initialMonth: YearMonth? = null
    private var finalMonth: YearMonth? = null

    override fun create(view: View) = CalendarMonthViewContainer(
        view = view, callbacks = monthCallbacks
    )

    override fun bind(container: CalendarMonthViewContainer, month: CalendarMonth) {
        container.bindModelToView(wrapMonth(month = month))
    }

    private fun wrapMonth(month: CalendarMonth) = SchedulingHeaderWrapper(
        month = month,
        canGoToPreviousMonth = canGoToPreviousMonth(month = month),
        canGoToNextMonth = canGoToNextMonth(month = month)
    )

    private fun canGoToPreviousMonth(month: CalendarMonth): Boolean {
        // This is a strict comparison: with a March initial month, April returns true but March
        // itself returns false.
        initialMonth?.let {
            if (month.yearMonth > it) return true
        }
        return false
    }

    private fun canGoToNextMonth(month: CalendarMonth): Boolean {
        finalMonth?.let {
            if (month.yearMonth < it) return true
        }
        return false
    }

    /**
     * This only affects headers bound after the call, because it does not rebind any that are
     * already shown.
     */
    fun setBoundaryMonths(
        initialMonth: YearMonth, finalMonth: YearMonth
    ) {
        this.initialMonth = initialMonth
        this.finalMonth = finalMonth
    }
}
