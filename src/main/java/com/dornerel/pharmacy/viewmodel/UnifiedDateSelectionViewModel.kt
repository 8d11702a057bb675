/*
 * Drives a vaccination date-and-time picker. fetchDateRange reads the vaccine config and publishes
 * the selectable calendar window. onDateSelected loads that day's slots, either from
 * cachedDailySchedule or from the appointments repository on the IO dispatcher. Fetched slots
 * become distinct VaccinationTimeModel entries cached by date string, then filtered by
 * selectedDateTime and emitted through state, while toggleProgress tracks loading.
 * onContinueButtonClicked writes a SchedulerState into PharmacyDataHelper.customerData and reads
 * the lateinit selections, so onDateSelected and onTimeSlotSelected must run first.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kizitonwose.calendar.core.CalendarDay
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.D365AppointmentSlotResponse
import com.dornerel.pharmacy.model.SchedulerState
import com.dornerel.pharmacy.model.VaccinationDateModel
import com.dornerel.pharmacy.model.VaccinationTimeModel
import com.dornerel.pharmacy.model.VaccineConfig
import com.dornerel.pharmacy.model.scheduling.CalendarDateBundle
import com.dornerel.pharmacy.model.scheduling.DateSelectionState
import com.dornerel.pharmacy.model.scheduling.DayTime
import com.dornerel.pharmacy.model.scheduling.SchedulingDayWrapper
import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.getDate
import com.dornerel.pharmacy.util.getDateOrToday
import com.dornerel.pharmacy.util.getStringDate
import com.dornerel.pharmacy.util.getTimeInMinutesOnDate
import java.time.LocalDate
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UnifiedDateSelectionViewModel(
    private val vaccinesRepository: IVaccinesRepository,
    private val appointmentsRepository: IAppointmentsRepository
) : ViewModel() {

    /**
     * Starts as None, and the view observes it through the read-only state.
     */
    private val _state = MutableStateFlow<DateSelectionState>(DateSelectionState.None)

    val state: StateFlow<DateSelectionState> by lazy {
        _state
    }

    /**
     * Keyed by getStringDate of the requested day and never cleared, so returning to a date reuses
     * the slots first fetched for it.
     */
    val cachedDailySchedule: MutableMap<String, List<VaccinationTimeModel>> = mutableMapOf()

    val toggleProgress: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Defaults to MORNING; its qualifier filters slots, and its value is copied into
     * SchedulerState.
     */
    var selectedDateTime: DayTime = DayTime.MORNING

    /**
     * Reading any of these lateinit fields before it is assigned throws.
     */
    lateinit var selectedDate: String

    lateinit var lastSelectedDate: VaccinationDateModel

    lateinit var lastSelectedSlot: VaccinationTimeModel

    /**
     * The last enabled day is inclusive, so a range of 7 gives today plus 6 days.
     */
    private fun determineFinalDay(targetApptDateRange: Int): LocalDate {
        val current = LocalDate.now()
        return current.plusDays(targetApptDateRange.toLong()).minusDays(1)
    }

    private fun determineEnabledDateRange(targetApptDateRange: Int): Long {
        return (targetApptDateRange - 1).toLong()
    }

    /**
     * For an input of 5, enabledDateRange is 4 and finalDay is today plus 4. A zero or negative
     * input collapses to a one-day window on today with range 0.
     */
    private fun getCalendarDateBundleFrom(it: Int): CalendarDateBundle {
        val current = LocalDate.now()
        val enabledDateRange = determineEnabledDateRange(it)
        val finalDay = determineFinalDay(it)

        return when {
            it <= 0 -> CalendarDateBundle(
                0,
                initialDay = current,
                finalDay = current,
            )

            else -> CalendarDateBundle(
                enabledDateRange,
                initialDay = current,
                finalDay = finalDay,
            )
        }
    }

    /**
     * The progress indicator is hidden once the call returns, and if the config or its
     * apptDateRange is null, no new state is emitted.
     */
    fun fetchDateRange() {
        toggleProgress.postValue(true)
        viewModelScope.launch {
            val vaccineConfigDataWrapper: DataWrapper<VaccineConfig?> =
                vaccinesRepository.getVaccineConfig()
            toggleProgress.postValue(false)
            vaccineConfigDataWrapper.data?.apptDateRange?.let {
                _state.value = DateSelectionState.DateRangeSuccess(getCalendarDateBundleFrom(it))
            }
        }
    }

     /**
      * Kotlin skips the right-hand side when customerData is null, so createSchedulerState and its
      * lateinit reads run only when customer data exists.
      */
     fun onContinueButtonClicked(
        selectedDayWrapper: SchedulingDayWrapper?,
        timeModelSelected: VaccinationTimeModel?,
        timePosition: Int?
    ) {
        PharmacyDataHelper.customerData?.schedulerState =
            createSchedulerState(selectedDayWrapper, timeModelSelected, timePosition)
    }

    fun onTimeSlotSelected(timeModel: VaccinationTimeModel) {

        lastSelectedSlot = timeModel
    }

    /**
     * Re-filters the cached day without a network call, and a null date falls back to today. If
     * that day was never fetched, failure is posted.
     */
    fun onDayTimeSelected(date: CalendarDay?, dayTime: DayTime) {
        selectedDateTime = dayTime
        postScheduleForDate(getDateOrToday(date))
    }

    /**
     * Loading is emitted before the cache check, so a cache hit moves straight to a success state.
     */
    fun onDateSelected(date: Date) {
        toggleProgress.postValue(true)
        lastSelectedDate = VaccinationDateModel(
            vaccineDate = date,
            isSlotAvailable = true,
            isSelected = true
        )
        _state.value = DateSelectionState.Loading
        selectedDate = getStringDate(date)
        if (cachedDailySchedule.containsKey(selectedDate)) {
            postScheduleForDate(date)
            toggleProgress.postValue(false)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // The store id fills both store parameters, and the same date serves as the range
                // start and end.
                val responseWrapper = appointmentsRepository.getAppointmentSlots(
                    getSelectedVaccines(),
                    getStoreId(),
                    getStoreId(),
                    date,
                    date
                )
                toggleProgress.postValue(false)
                withContext(Dispatchers.Main) {
                    // A failed or empty response is not cached, so selecting the day again retries
                    // the fetch.
                    if (isResponseSuccessfulAndHasData(responseWrapper)) {
                        val result = getAvailableTimeSlots(responseWrapper.data)
                        // The key comes from the date that was requested.
                        cachedDailySchedule[getStringDate(date)] = result
                        postScheduleForDate(date)
                    } else {
                        _state.value = DateSelectionState.DaySlotScheduleFailure
                    }
                }
            }
        }
    }

    /**
     * Slots whose start time fails to parse are dropped. distinct then merges entries with the
     * same minutes and date, so two responses at one start time give one slot.
     */
    fun getAvailableTimeSlots(appointmentSlots: List<D365AppointmentSlotResponse>?): List<VaccinationTimeModel> {
        return appointmentSlots?.asSequence()?.map { mapToDate(it) }?.filterNotNull()?.toList().orEmpty()
            .map {
                VaccinationTimeModel(
                    startTime = getTimeInMinutesOnDate(it).toString(),
                    date = getStringDate(it)
                )
            }.distinct()
    }

    /**
     * A missing cache entry is reported as failure rather than as an empty schedule.
     */
    fun postScheduleForDate(date: Date) {
        val result: List<VaccinationTimeModel>? = cachedDailySchedule[getStringDate(date)]
        if (result != null) {
            val filteredScheduleFromTimeSlots = getScheduleFromTimeSlotsAndDayTime(result)
            _state.value =
                DateSelectionState.DaySlotScheduleSuccess(filteredScheduleFromTimeSlots)
        } else {
            _state.value = DateSelectionState.DaySlotScheduleFailure
        }
    }

    /**
     * A substring match of the qualifier (AM or PM) against the formatted slot time.
     */
    fun getScheduleFromTimeSlotsAndDayTime(timeSlots: List<VaccinationTimeModel>) =
        timeSlots.filter { model ->
            // TODO find a more sophisticated way to filter time slots and also handle edge cases
            model.getVaccineTime().contains(selectedDateTime.qualifier)
        }

    /**
     * A null result here drops the slot in getAvailableTimeSlots.
     */
    private fun mapToDate(it: D365AppointmentSlotResponse): Date? =
        getDate(
            formatStr = "yyyy-MM-dd'T'HH:mm:ss.SSS",
            dateStr = it.slotStartDateTime
        )


    /**
     * Both a SUCCESS status and non-null data are required, so a success carrying null data counts
     * as failure.
     */
    fun isResponseSuccessfulAndHasData(it: DataWrapper<List<D365AppointmentSlotResponse>?>) =
        it.data != null && it.status == DataWrapper.STATUS.SUCCESS

    /**
     * Falls back to an empty string when no location has been stored yet.
     */
    private fun getStoreId() = PharmacyDataHelper.customerData?.schedulerState?.location?.storeId.orEmpty()

    private fun getSelectedVaccines() = PharmacyDataHelper.customerData?.selectedVaccines.orEmpty()

    /**
     * The location is carried over from the existing scheduler state, while the date and slot come
     * from the last selections.
     */
    fun createSchedulerState(
        selectedDayWrapper: SchedulingDayWrapper?,
        timeModelSelected: VaccinationTimeModel?,
        timePosition: Int?
    ) = SchedulerState(
        location = PharmacyDataHelper.customerData?.schedulerState?.location,
        selectedDate = lastSelectedDate,
        selectedTime = lastSelectedSlot,
        daySelectedWrapper = selectedDayWrapper,
        timeModelSelected = timeModelSelected,
        timePosition = timePosition,
        dayTime = selectedDateTime,
    )
}
