/*
 * Fills one calendar cell: the wrapper becomes the data-binding model, the day-of-month number
 * goes into the date view, and clicks on that view go to the day callbacks.
 */
package com.dornerel.pharmacy.adapter.unified.scheduling.days

import android.view.View
import com.kizitonwose.calendar.view.ViewContainer
import com.dornerel.pharmacy.databinding.GridItemCalendarBinding
import com.dornerel.pharmacy.listener.scheduling.DayCallbacks
import com.dornerel.pharmacy.model.scheduling.SchedulingDayWrapper

class CalendarDayViewContainer(
    view: View,
    private val callbacks: DayCallbacks,
    private val binding: GridItemCalendarBinding = GridItemCalendarBinding.bind(view)
) : ViewContainer(
    view
) {

    fun bindModelToView(dayWrapper: SchedulingDayWrapper) {
        binding.model = dayWrapper
        // Set directly rather than through the binding, so the number shows at once without
        // waiting for pending bindings.
        binding.date.text = dayWrapper.day.date.dayOfMonth.toString()
        binding.date.setOnClickListener {
            // Pending binding changes are applied before the callback runs, so the cell reflects
            // the current model when the click is handled.
            binding.executePendingBindings()
            callbacks.onDayClicked(dayWrapper)
        }
    }
}
