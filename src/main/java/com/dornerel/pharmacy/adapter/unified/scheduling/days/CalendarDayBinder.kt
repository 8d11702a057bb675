/*
 * Binds each day cell of a calendar month view. Every day is wrapped with an enabled flag from the
 * scheduling strategy and a vaccination date model that flags today. The wrapper then goes to its
 * container, which reports clicks through the shared callbacks. setEnabledDays must be called
 * before any day is bound, or binding throws IllegalStateException.
 */
package com.dornerel.pharmacy.adapter.unified.scheduling.days

import android.view.View
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.MonthDayBinder
import com.dornerel.pharmacy.listener.scheduling.DayCallbacks
import com.dornerel.pharmacy.model.VaccinationDateModel
import com.dornerel.pharmacy.model.scheduling.SchedulingDayWrapper
import com.dornerel.pharmacy.strategy.SchedulingCalendarStrategy
import com.dornerel.pharmacy.strategy.SchedulingCalendarStrategyContract
import com.dornerel.pharmacy.util.getDateOrToday
import java.time.LocalDate

class CalendarDayBinder(
    private val callbacks: DayCallbacks,
    private val strategy: SchedulingCalendarStrategyContract = SchedulingCalendarStrategy()
) :
    MonthDayBinder<CalendarDayViewContainer> {

    /**
     * The first bound day whose date equals today's date, kept so that later binds compare against
     * this same CalendarDay.
     */
    var currentDay: CalendarDay? = null

    override fun create(view: View): CalendarDayViewContainer {
        return CalendarDayViewContainer(view, callbacks)
    }

    override fun bind(container: CalendarDayViewContainer, day: CalendarDay) {
        container.bindModelToView(wrapDay(day))
    }

    /**
     * Range handed to the strategy; it stays null until setEnabledDays runs.
     */
    private var enabledDateRange: Long? = null

    private fun wrapDay(day: CalendarDay): SchedulingDayWrapper {
        // This is set only once. After that, each cell's today flag is day == currentDay, so if
        // the clock passes midnight the flag stays on the day first captured.
        if (currentDay == null && day.date == LocalDate.now()) {
            currentDay = day
        }
        return SchedulingDayWrapper(
            day = day,
            shouldBeEnabled = shouldDayBeEnabled(day = day),
            vaccine = VaccinationDateModel(
                vaccineDate = getDateOrToday(day),
                today = day == currentDay
            )
        )
    }

    /**
     * The strategy judges each date against LocalDate.now(), read again on every bind, and the
     * stored range.
     */
    private fun shouldDayBeEnabled(day: CalendarDay): Boolean {
        return strategy.shouldDateBeEnabled(
            dayToExamine = day.date,
            enabledRange = enabledDateRange ?: throw IllegalStateException("Date range not set yet"),
            dayZero = LocalDate.now()
        )
    }

    /**
     * Only cells bound after this call use the new range; cells already drawn keep their old flag
     * until they are bound again.
     */
    fun setEnabledDays(enabledRange: Long) {
        enabledDateRange = enabledRange
    }
}
