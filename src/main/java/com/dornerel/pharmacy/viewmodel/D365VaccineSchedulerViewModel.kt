/*
 * Keeps a rolling list of at most 30 calendar days, loads appointment slots for them ten days at a
 * time, and feeds the resulting dates and time choices to the scheduler screen. onViewShown
 * restores a saved SchedulerState from customer data into LiveData, and generateState packs the
 * current values back into one. Dates live in calendarMap and times in timeListMap, both keyed by
 * getStringDate strings, so every lookup must build keys the same way. retrieveOpenDates first
 * adds placeholder dates, then network results mark which dates have slots and fill their times.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.D365AppointmentSlotResponse
import com.dornerel.pharmacy.model.SchedulerState
import com.dornerel.pharmacy.model.VaccinationDateModel
import com.dornerel.pharmacy.model.VaccinationTimeModel
import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.getDate
import com.dornerel.pharmacy.util.getMonthName
import com.dornerel.pharmacy.util.getStringDate
import com.dornerel.pharmacy.util.getTimeInMinutesOnDate
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * Pattern used to parse each slot's slotStartDateTime in updateDateAndTimeMapsFromNetworkData.
 */
private const val D365_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"

/**
 * Upper bound on days held in calendarMap; it also limits scroll positions and how far ahead
 * getNextEndDate reaches.
 */
private const val MAX_AVAILABLE_SLOTS_DAYS = 30

class D365VaccineSchedulerViewModel(
    dispatcherProvider: DispatcherProvider,
    private val appointmentRepository: IAppointmentsRepository,
) : VaccineSchedulerViewModel(dispatcherProvider) {

    /**
     * Maps a getStringDate key to that day's time choices; pages merge in through plus, so a later
     * page replaces an earlier entry for the same date.
     */
    @VisibleForTesting
    var timeListMap: Map<String, List<VaccinationTimeModel>> = mapOf()

    override fun onViewShown() {
        super.onViewShown()
        applyCurrentState(PharmacyDataHelper.customerData?.schedulerState)
        // Page 1 is fetched only when no saved dates exist or the user came from an appointment
        // conflict; otherwise the restored state is shown without a network call.
        if (PharmacyDataHelper.customerData?.schedulerState?.dates.isNullOrEmpty() || PharmacyFlowHelper.isFromAppointmentConflict) {
            retrieveOpenDates(1, null)
        }
    }

    override fun generateState(): SchedulerState {
        return SchedulerState(
            selectedPosition.value ?: 0,
            enableContinueButton.value ?: false,
            PharmacyDataHelper.customerData?.schedulerState?.location,
            vaccineDatesList.value ?: emptyList(),
            timeSlotsList.value ?: emptyList(),
            timeListMap,
            displayMonth.value ?: "",
            hasNextOpenDates,
            selectedVaccinationDateModel,
            selectedTimeSlot
        )
    }

    /**
     * A null state changes nothing; the selected position is restored only when dates exist, and
     * FETCHED is posted only when times exist.
     */
    private fun applyCurrentState(schedulerState: SchedulerState?) {
        schedulerState?.let {state ->
            updateDateAndTimeMapsFromSchedulerState(state)
            vaccineDatesList.postValue(state.dates)
            timeSlotsList.postValue(state.times)
            displayMonth.postValue(state.displayMonth)
            vaccinationLocation.postValue(state.location?.fullAddress ?: "")
            enableContinueButton.postValue(state.enableContinueButton)
            hasNextOpenDates = state.hasNextOpenDates
            selectedVaccinationDateModel = state.selectedDate
            selectedTimeSlot = state.selectedTime
            if (state.dates.isNotEmpty()) {
                selectedPosition.postValue(state.selectedPosition)
            }
            if (state.times.isNotEmpty()) {
                fetchSlotUIState.postValue(FetchUIState.FETCHED)
            }
        }
    }

    override fun handleScroll(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        if (firstVisiblePosition in 0 until MAX_AVAILABLE_SLOTS_DAYS && vaccineDatesList.value != null) {
            val vaccineDateModelList = vaccineDatesList.value
            // Caps the last visible index at 29 so it stays within the list bounds.
            val pos = Math.min(lastVisiblePosition, MAX_AVAILABLE_SLOTS_DAYS.minus(1))
            // The month comes from the middle of the visible range, e.g. first 4 and last 8 give
            // index (4+8)/2 = 6; with pos 0 the first visible date is used.
            val currentDate: Date = if (pos > 0) {
                vaccineDateModelList!![(firstVisiblePosition + pos) / 2].vaccineDate
            } else {
                vaccineDateModelList!![firstVisiblePosition].vaccineDate
            }
            displayMonth.postValue(getMonthName(currentDate))
            // More dates are requested only when the last visible item is the last list entry and
            // fewer than 30 days are loaded, e.g. a 10-day list scrolled to index 9.
            if (pos > 0 && pos == vaccineDateModelList.size - 1 && vaccineDateModelList.size < MAX_AVAILABLE_SLOTS_DAYS) {
                getMoreDates(pos)
            }
        }
    }

    override fun retrieveOpenDates(pageNumber: Int, date: Date?) {
        // Page 1 resets paging, clears every date, and rebuilds from today.
        if (pageNumber == 1) {
            hasNextOpenDates = true
            calendarMap.clear()
            vaccineDatesList.postValue(emptyList())
            generateVaccinationDateListMapEntriesWithMaxCap(null)
        } else {
            // Later pages add dates starting the day after the given date.
            generateVaccinationDateListMapEntriesWithMaxCap(date)
        }
        vaccineDatesList.postValue(ArrayList(calendarMap.values.filterNotNull()))
        // Without a service type name and store ID, only placeholder dates are shown and no
        // availability is loaded.
        if (hasNextOpenDates &&
            PharmacyDataHelper.customerData?.selectedVaccine?.serviceTypeName.isNotNullOrEmpty() &&
            PharmacyDataHelper.customerData?.schedulerState?.location?.storeId.isNotNullOrEmpty()
        ) {
            // Page 1 sends a null start date to the repository but still computes its end date
            // from today.
            val startDate = date ?: Date()
            val endDate = getNextEndDate((startDate))
            viewModelScope
                .launch(dispatcherProvider.io) {
                    val response =
                        appointmentRepository.getAppointmentSlots(
                            PharmacyDataHelper.customerData?.selectedVaccines.orEmpty(),
                            PharmacyDataHelper.customerData?.schedulerState?.location?.storeId
                                ?: "",
                            PharmacyDataHelper.customerData?.schedulerState?.location?.storeId
                                ?: "",
                            if (pageNumber == 1) null else startDate,
                            endDate
                        )
                    if (response.data != null && response.status == DataWrapper.STATUS.SUCCESS) {
                        updateDateAndTimeMapsFromNetworkData(response.data)
                        if (pageNumber == 1) {
                            // On page 1, the first date with a slot among the first ten is
                            // selected; if none of the first ten has one, index 0 is selected, and
                            // a list shorter than ten with no slot selects nothing.
                            vaccineDatesList.value?.let {vaccineDateModelList ->
                                if (vaccineDateModelList.isNotEmpty()) {
                                    for (i in vaccineDateModelList.indices) {
                                        if (vaccineDateModelList[i].isSlotAvailable) {
                                            updateOnDateChange(vaccineDateModelList[i],
                                                i)
                                            break
                                        }
                                        // No slot within the first ten dates: select the first date
                                        if (i == 9) {
                                            updateOnDateChange(vaccineDateModelList[0],
                                                0)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        vaccineDatesList.postValue(ArrayList(calendarMap.values.filterNotNull()))
                        // Once 30 dates are loaded, no further pages are requested.
                        hasNextOpenDates = calendarMap.values.size < MAX_AVAILABLE_SLOTS_DAYS
                    } else {
                        // Both a null body and a non-success status end up here and post a generic
                        // failure.
                        datesServicesErrorList.postValue(
                            DataWrapper(null,
                                DataWrapper.STATUS.FAILED,
                                "",
                                "Rx-Generic")
                        )
                    }
                }
        }
    }

    /**
     * The end is ten days after the start but never later than today plus 29 days, e.g. a start of
     * today plus 25 gives today plus 29 rather than plus 35.
     */
    private fun getNextEndDate(startDate: Date): Date {
        val maxEndDate = Date()
        maxEndDate.time =
            maxEndDate.time + TimeUnit.DAYS.toMillis(max(MAX_AVAILABLE_SLOTS_DAYS.minus(1), 10).toLong())
        val endDate = Date()
        endDate.time = startDate.time + TimeUnit.DAYS.toMillis(10L)
        return if (endDate.after(maxEndDate)) maxEndDate else endDate
    }

    /**
     * Saved dates overwrite any map entry with the same key; a null saved time map becomes empty.
     */
    private fun updateDateAndTimeMapsFromSchedulerState(schedulerState: SchedulerState) {
        schedulerState.dates.forEach {
            calendarMap[getStringDate(it.vaccineDate)] = it
        }
        timeListMap =
            schedulerState.timeListMap ?: mapOf()
    }

    /**
     * Slots whose start time fails to parse are dropped, and only dates already present in
     * calendarMap are marked available, so slots beyond the generated days add times but no
     * visible date.
     */
    fun updateDateAndTimeMapsFromNetworkData(slots: List<D365AppointmentSlotResponse>?) {
        val appointmentDates = slots?.mapNotNull {
            getDate(D365_DATE_TIME_FORMAT, it.slotStartDateTime)
        } ?: emptyList()
        val dates = appointmentDates.map { getStringDate(it) }
        dates.distinct().forEach { date ->
            calendarMap[date]?.let {
                it.isSlotAvailable = true
            }
        }
        // A LinkedHashMap keeps each day's times in the order the slots arrived.
        val d365TimeListMap = LinkedHashMap<String, MutableList<VaccinationTimeModel>>()
        appointmentDates.forEach { date ->
            val key = getStringDate(date)
            val value = d365TimeListMap.getOrPut(key) { mutableListOf() }
            val time = getTimeInMinutesOnDate(date)
            value.add(VaccinationTimeModel(null,
                time.toString(),
                getStringDate(date))
                .apply {
                    this.isSelected = false
                })
        }

        this.timeListMap = this.timeListMap.plus(d365TimeListMap)
    }

    /**
     * Adds up to ten consecutive days without pushing the total past 30, e.g. 25 existing entries
     * allow only 5 more; keys already present are overwritten with fresh models.
     */
    private fun generateVaccinationDateListMapEntriesWithMaxCap(date: Date?) {
        val startCalendar = GregorianCalendar()
        if (date != null) {
            startCalendar.time = date
            startCalendar.add(GregorianCalendar.DATE, 1)
        } else {
            startCalendar.time = Date()
        }
        if (calendarMap.size < MAX_AVAILABLE_SLOTS_DAYS) {
            val datesLeftInBcc = MAX_AVAILABLE_SLOTS_DAYS.minus(calendarMap.size)
            val totalDates = min(datesLeftInBcc, 10)
            for (i in 1..totalDates) {
                calendarMap[getStringDate(startCalendar.time)] =
                    VaccinationDateModel(startCalendar.getTime())
                startCalendar.add(GregorianCalendar.DATE, 1)
            }
        }
    }

    /**
     * Clears any earlier time selection, then preselects the first time and enables Continue; an
     * empty list is posted but leaves Continue and the fetch state unchanged.
     */
    override fun fetchVaccinationTimeSlotsData() {
        val selectedDate = selectedVaccinationDateModel?.vaccineDate?.let { getStringDate(it) }
        val timeModelList = timeListMap[selectedDate]
        if (timeModelList != null) {
            timeModelList.forEach { it.isSelected = false }
            timeSlotsList.postValue(timeModelList)

            if (timeModelList.isNotEmpty()) {
                focusOnTimeList.postValue(Unit)
                enableContinueButton.postValue(true)
                timeModelList.firstOrNull()?.let {
                    selectedTimeSlot = it
                    it.isSelected = true
                }
                fetchSlotUIState.postValue(FetchUIState.FETCHED)
            }
        } else {
            // Reached when no date is selected or the selected date has no entry in timeListMap.
            timeSlotsErrorLiveData.postValue(null)
        }
    }

    fun navigateToNextScreen() {
        handleNavigateEvent(1)
    }

    override fun reserveAppointmentOrContinue() {
        // Returns at once when input is blocked; otherwise debounces before navigating.
        if (inputAllowed.not()) return
        triggerDebounce()
        navigateToNextScreen()
    }

}
