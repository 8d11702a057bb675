/*
 * Holds scheduling state: the store, the date and time lists, a map from string keys to time
 * lists, the display month and the current date and time selection. Most fields are read-only with
 * defaults, but four selection fields are var and can change in place. The custom copy() builds a
 * new state whose date and time lists hold new item copies, so the selected date and time are
 * taken from those new lists.
 */
package com.dornerel.pharmacy.model

import com.dornerel.pharmacy.model.scheduling.DayTime
import com.dornerel.pharmacy.model.scheduling.SchedulingDayWrapper
import com.dornerel.pharmacy.pharmacylist.map.Store

data class SchedulerState(
    val selectedPosition: Int = 0,
    val enableContinueButton: Boolean = false,
    val location: Store? = null,
    val dates: List<VaccinationDateModel> = listOf(),
    val times: List<VaccinationTimeModel> = listOf(),
    val timeListMap: Map<String, List<VaccinationTimeModel>>? = emptyMap(),
    val displayMonth: String = "",
    val hasNextOpenDates: Boolean = true,
    val selectedDate: VaccinationDateModel? = null,
    val selectedTime: VaccinationTimeModel? = null,
    var daySelectedWrapper: SchedulingDayWrapper? = null,
    var timeModelSelected: VaccinationTimeModel? = null,
    var timePosition: Int? = null,
    var dayTime: DayTime = DayTime.MORNING,
) {
    // Copies the date and time lists; the selected date and time point to the copied items.
    // dayTime falls back to its default.
    fun copy(): SchedulerState {
        // This stays null when no date equals selectedDate; if several match, the last match wins.
        var selected: VaccinationDateModel? = null
        val return1 = this.dates.map { m ->
            val copy = m.copy()
            if (m == this.selectedDate) {
                selected = copy
            }

            copy
        }

        // Matched with == like the dates, so this is null when nothing matches.
        var selectedTime: VaccinationTimeModel? = null
        val return2 = this.times.map { t ->
            val copy = t.copy()
            // Only the times carry isSelected across by hand; the dates have no such step.
            copy.isSelected = t.isSelected
            if (t == this.selectedTime) {
                selectedTime = copy
            }

            copy
        }

        // location, timeListMap, daySelectedWrapper and timeModelSelected pass through as the same
        // references, and timeModelSelected is not remapped onto the copied times.
        return SchedulerState(
            this.selectedPosition,
            this.enableContinueButton,
            this.location,
            return1,
            return2,
            this.timeListMap,
            this.displayMonth,
            this.hasNextOpenDates,
            selected,
            selectedTime,
            this.daySelectedWrapper,
            this.timeModelSelected,
            this.timePosition,
        )
    }
}
