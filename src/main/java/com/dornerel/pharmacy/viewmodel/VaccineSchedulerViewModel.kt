/*
 * Drives the vaccine appointment scheduler screen. Subclasses supply the open-date, time-slot and
 * reservation calls, while this class keeps the date strip and the time list in LiveData for the
 * view. Scroll and retry callbacks turn visible list positions into paged date requests and update
 * the shown month. Picking a date resets every date's selection flag, then either loads that
 * date's time slots or disables continuing; picking a time flags one slot. Before navigation, the
 * screen's state is saved into the shared customer data.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.SchedulerState
import com.dornerel.pharmacy.model.VaccinationDateModel
import com.dornerel.pharmacy.model.VaccinationTimeModel
import com.dornerel.pharmacy.model.XApiResponse
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.pharmacy.util.getMonthName
import java.util.Date

abstract class VaccineSchedulerViewModel(dispatcherProvider: DispatcherProvider) :
    BaseVaccineViewModel(dispatcherProvider) {

    /**
     * Carries the LAUNCH_STORE_LOCATOR or LAUNCH_SHOPPER_INFO code posted by handleNavigateEvent.
     */
    val navigateToNextScreen = SingleLiveEvent<Int>()
    val toggleProgress = SingleLiveEvent<Boolean>()
    val datesServicesErrorList =
        SingleLiveEvent<DataWrapper<XApiResponse>?>()
    val timeSlotsErrorLiveData =
        SingleLiveEvent<DataWrapper<AppointmentPlusResponse<List<VaccinationTimeModel>>>?>()
    val focusOnTimeList = SingleLiveEvent<Unit>()

    val selectedPosition: MutableLiveData<Int> = MutableLiveData()
    val fetchSlotUIState: MutableLiveData<FetchUIState> =
        MutableLiveData<FetchUIState>(FetchUIState.FETCHING)
    val enableContinueButton: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val vaccinationLocation: MutableLiveData<String> = MutableLiveData<String>("")
    val vaccineDatesList = MutableLiveData<List<VaccinationDateModel>>(listOf())
    val displayMonth = MutableLiveData<String>("")
    val timeSlotsList = MutableLiveData<List<VaccinationTimeModel>>(listOf())

    var calendarMap: LinkedHashMap<String, VaccinationDateModel?> = linkedMapOf()
    var hasNextOpenDates: Boolean = true

    var selectedVaccinationDateModel: VaccinationDateModel? = null
    var selectedTimeSlot: VaccinationTimeModel? = null

    companion object {
        const val CALENDAR_NUMBER_OF_DAYS_INCREMENT = 10
        const val LAUNCH_STORE_LOCATOR = 0
        const val LAUNCH_SHOPPER_INFO = 1
    }

    abstract fun retrieveOpenDates(pageNumber: Int, date: Date?)

    abstract fun fetchVaccinationTimeSlotsData()

    abstract fun reserveAppointmentOrContinue()

    /**
     * Restores the shown month from the first visible date and asks for the page after the last
     * visible one. A missing or empty list, or a position outside the list, restarts from page 1
     * with no start date.
     */
    fun handleTryAgain(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        try {
            vaccineDatesList.value?.let { dateModelList ->
                displayMonth.postValue(
                    dateModelList[firstVisiblePosition]
                        .vaccineDate
                        .let { getMonthName(it) }
                )
                getMoreDates(lastVisiblePosition)
            } ?: run { retrieveOpenDates(1, null) }
        } catch (e: Exception) {
            retrieveOpenDates(1, null)
        }
    }

    /**
     * For example, last visible position 19 gives (20 / 10) + 1 = page 3, starting from that
     * item's date. Nothing is requested while the list is null.
     */
    fun getMoreDates(lastVisiblePosition: Int) {
        vaccineDatesList.value?.let { dateModelList ->
            // Next page number, counted in blocks of CALENDAR_NUMBER_OF_DAYS_INCREMENT days
            retrieveOpenDates(
                (lastVisiblePosition + 1) / CALENDAR_NUMBER_OF_DAYS_INCREMENT + 1,
                dateModelList[lastVisiblePosition].vaccineDate
            )
        }
    }

    open fun handleScroll(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        if (firstVisiblePosition < 0) return

        // The month follows the middle visible item, so positions 4 to 10 show the month of item
        // 7. More dates are requested only once the last item in the list is visible.
        vaccineDatesList.value?.let { dateModelList ->

            val date: Date =
                if (lastVisiblePosition > 0) dateModelList[(firstVisiblePosition + lastVisiblePosition) / 2].vaccineDate
                else dateModelList[firstVisiblePosition].vaccineDate

            displayMonth.postValue(getMonthName(date))
            if (lastVisiblePosition > 0 && lastVisiblePosition == dateModelList.size - 1) {
                getMoreDates(lastVisiblePosition)
            }
        }
    }


    /**
     * All flags are cleared first so that only the chosen date stays selected. A date without
     * slots skips the time request, sets the fetch state to FETCHED and disables continue.
     */
    fun updateOnDateChange(
        vaccinationDateModel: VaccinationDateModel,
        position: Int?=  null
    ) {
        vaccineDatesList.value?.forEach {
            it.isSelected = false
        }
        vaccinationDateModel.isSelected = true
        position?.let { selectedPosition.postValue(it) }
        displayMonth.postValue(getMonthName(vaccinationDateModel.vaccineDate))
        selectedVaccinationDateModel = vaccinationDateModel
        if (vaccinationDateModel.isSlotAvailable)
            fetchVaccinationTimeSlotsData()
        else {
            enableContinueButton.postValue(false)
            fetchSlotUIState.postValue(FetchUIState.FETCHED)
        }
    }

    fun handleTimeSelected(selectedModel: VaccinationTimeModel, position: Int) {
        // Only the row at position is flagged, while selectedModel is stored as given, so callers
        // must pass the model at that same position.
        timeSlotsList.value?.forEachIndexed { index, vaccinationTimeModel ->
            vaccinationTimeModel.isSelected = index == position
        }
        selectedTimeSlot = selectedModel
    }

    fun launchStoreLocator() = handleNavigateEvent(LAUNCH_STORE_LOCATOR)

    fun handleNavigateEvent(screen: Int) {
        // The snapshot is written before the event is posted, so the saved state matches the
        // screen when navigation is requested. With no customer data, nothing is saved.
        PharmacyDataHelper.customerData?.schedulerState =
            generateState()
        navigateToNextScreen.postValue(screen)
    }

    /**
     * Location is carried over from the previously saved state, not taken from
     * vaccinationLocation. Null LiveData values fall back to 0, false, empty lists and an empty
     * month.
     */
    open fun generateState() = SchedulerState(
        selectedPosition.value ?: 0,
        enableContinueButton.value ?: false,
        PharmacyDataHelper.customerData?.schedulerState?.location,
        vaccineDatesList.value ?: emptyList(),
        timeSlotsList.value ?: emptyList(),
        displayMonth = displayMonth.value ?: "",
        hasNextOpenDates = hasNextOpenDates,
        selectedDate = selectedVaccinationDateModel,
        selectedTime = selectedTimeSlot
    )
}
