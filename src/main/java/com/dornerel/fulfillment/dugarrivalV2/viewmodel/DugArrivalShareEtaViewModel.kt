/*
 * Drives the share-ETA time picker and the status updates it sends. The picker window starts near
 * the current time and ends half an hour after the store's last pickup hour. Both ends are nudged
 * off exact interval boundaries by the configured ETA interval. setSelectedEta joins the chosen
 * time with today's date and reformats it, and getUpdateStatusData sends that ETA, or null when
 * none is set. The host must assign response before asking for the end time, or the last pickup
 * hour and minute fall back to 0.
 */
package com.dornerel.fulfillment.dugarrivalV2.viewmodel

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.fulfillment.base.viewmodel.Dug2BaseViewModel
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.convertToCalendar
import com.dornerel.fulfillment.dugarrival.utils.convertToDate
import com.dornerel.fulfillment.dugarrival.utils.formatToString
import com.dornerel.fulfillment.dugarrivalV2.usecase.ShareETAUseCase
import com.dornerel.fulfillment.dugarrivalV2.usecase.ShareETAUseCaseImpl

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DugArrivalShareEtaViewModel(val useCase: ShareETAUseCase) : Dug2BaseViewModel() {
    var response: DugArrivalResponse? = null
    private val _selectedTime: MutableLiveData<Long> = MutableLiveData<Long>()
    val selectedTime: LiveData<Long>
        get() = _selectedTime
    /**
     * Formatted ETA; stays empty when no time was chosen or the joined text failed to parse.
     */
    private var selectedEta: String = ""
    /**
     * Evaluated once on first use, so the date stays fixed for this ViewModel's lifetime even
     * across midnight.
     */
    private val endDate by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(getStartTime().time)
    }
    companion object {
        private const val HOUR_12 = 12
        const val CLICK_ACTION_WITHOUT_ETA_TIME = "click_action_without_time"
        const val CLICK_ACTION_WITH_ETA_TIME = "click_action_with_time"
        const val CLICK_ACTION_SHARE_LOCATION = "click_action_share_location"
    }

    fun getUpdateStatusData(): UpdateStatusData {
        return UpdateStatusData(
            eta = selectedEta.ifEmpty { null }, event = Event.ETA_SHARED
        )
    }

    fun getUpdateStatusDataForOnTheWay(): UpdateStatusData {
        return UpdateStatusData(
            event = Event.ON_THE_WAY,
            startFrom = "DUG"
        )
    }

    fun setSelectedEta(selectedEta: String) {
        // A picked time such as "4:30 PM" is prefixed with the cached date, parsed with the
        // matching pattern and re-emitted by formatToString; unparseable input leaves an empty
        // string.
        this.selectedEta = "$endDate $selectedEta"
            .convertToDate("yyyy-MM-dd h:mm a")
            ?.formatToString()
            .orEmpty()
    }


    fun getEtaTimeInterval(): Int {
        // Falls back to 5 minutes when settings or the interval are absent.
        return useCase.repository.settings?.etaTimeIntervalInMinutes ?: 5
    }

    private fun getStartTime(): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.MINUTE] = calendar[Calendar.MINUTE]
        return calendar
    }

    private fun getLastPickupHr(): Int {
        // Adds 30 minutes to the store's last pickup hour: "21:00" becomes 21:30, so this returns
        // 21 and getLastPickupMinute returns 30; an absent or unconverted value returns 0.
        response?.storeDetails?.store?.lastPickupHour?.convertToCalendar("HH:mm")?.apply {
            add(Calendar.MINUTE, 30)
        }?.let {
            return it[Calendar.HOUR_OF_DAY]
        }
        return 0
    }

    private fun getLastPickupMinute(): Int {
        response?.storeDetails?.store?.lastPickupHour?.convertToCalendar("HH:mm")?.apply {
            add(Calendar.MINUTE, 30)
        }?.let {
            return it[Calendar.MINUTE]
        }
        return 0
    }

    fun getPickerStartTime(): Pair<Int, Int> {
        val currentTime = Calendar.getInstance()
        // A minute exactly on an interval boundary moves one interval later: with interval 5,
        // 10:15 becomes 10:20, while 10:17 stays as it is.
        if (currentTime[Calendar.MINUTE] % getEtaTimeInterval() == 0) {
            currentTime.add(Calendar.MINUTE, getEtaTimeInterval())
        }
        return Pair(currentTime[Calendar.HOUR_OF_DAY], currentTime[Calendar.MINUTE])
    }

    fun getPickerEndTime(): Pair<Int, Int> {
        // Today's date with the hour and minute from the last pickup time plus 30 minutes.
        val endTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, getLastPickupHr())
            set(Calendar.MINUTE, getLastPickupMinute())
        }
        // Mirrors the start rule in reverse: 21:30 with interval 5 becomes 21:25, and with no
        // response the 00:00 default rolls back to 23:55.
        if (endTime[Calendar.MINUTE] % getEtaTimeInterval() == 0) {
            endTime.add(Calendar.MINUTE, -getEtaTimeInterval())
        }
        return Pair(endTime[Calendar.HOUR_OF_DAY], endTime[Calendar.MINUTE])
    }

    @SuppressLint("DefaultLocale")
    fun getSelectedTime(selectedHour: Int, selectedMinute: Int): String {
        // Converts 24-hour input to 12-hour text without padding: 13 and 5 give "1:5 PM", 12 stays
        // 12 with PM, and 0 gives "0:... AM".
        return if (selectedHour >= HOUR_12)
            if (selectedHour == HOUR_12) "$selectedHour:$selectedMinute PM" else "${(selectedHour - HOUR_12)}:$selectedMinute PM"
        else
            "$selectedHour:$selectedMinute AM"
    }

    @SuppressLint("DefaultLocale")
    fun formatSelectedTime(selectedHour: Int, selectedMinute: Int): String {
        // Same split with a colon-joined lowercase suffix: 9 and 30 give "9:30:am", 12 and 30 give
        // "12:30:pm", 15 and 0 give "3:0:pm".
        return when {
            selectedHour < 12 -> "$selectedHour:$selectedMinute:am"
            selectedHour > 12 -> "${selectedHour - 12}:$selectedMinute:pm"
            else -> "$selectedHour:$selectedMinute:pm"
        }
    }

    @SuppressLint("DefaultLocale")
    fun getSelectedEta(): String {
        return selectedEta
    }

    class Factory(val context: Context?, private val dugArrivalRepository: DugArrivalRepository) : ViewModelProvider.NewInstanceFactory() {
        @SuppressWarnings("unchecked")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each created ViewModel gets a new ShareETAUseCaseImpl wrapping the repository; the
            // requested modelClass is not checked before the cast.
            return DugArrivalShareEtaViewModel(ShareETAUseCaseImpl(dugArrivalRepository)) as T
        }
    }
}
