/*
 * Drives the ETA-sharing step of pickup check-in. It works out the time picker's bounds, keeps the
 * picked time as a formatted string, and reports it through the order-status update inherited from
 * DugArrivalContainerViewModel. Both picker bounds use the same interval from repository settings.
 * onTimeChanged must run before onCtaAction(true), or a null ETA is sent. A location-permission
 * grant only navigates, while a denial sends ON_THE_WAY; both choose the next screen through
 * getNextDestination.
 */
package com.dornerel.fulfillment.compose.viewmodel

import android.util.Log
import com.dornerel.fulfillment.compose.model.DugCheckInUIModel
import com.dornerel.fulfillment.compose.navigation.Destination
import com.dornerel.fulfillment.compose.navigation.Navigator
import com.dornerel.fulfillment.compose.usecase.DugArrivalUseCase
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.convertToCalendar
import com.dornerel.fulfillment.dugarrival.utils.convertToDate
import com.dornerel.fulfillment.dugarrival.utils.formatToString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class ETAShareViewModel(dugCheckInUiModel: DugCheckInUIModel, navigator: Navigator, dugArrivalUseCase: DugArrivalUseCase) : DugArrivalContainerViewModel(dugCheckInUiModel, navigator, dugArrivalUseCase) {


    /**
     * Null until onTimeChanged runs, and empty when the built date string fails to parse.
     */
    private var selectedEta: String? = null

    init { Log.d("ETAShareViewModel", "ETAShareViewModel - init") }

    override fun onCleared() {
        super.onCleared()
        Log.d("ETAShareViewModel", "ETAShareViewModel - onCleared")
    }

    fun getTimePickerMinutesInterval() : Int{
        // Falls back to 5 minutes when settings or the interval field is null.
        return DugArrivalRepository.settings?.etaTimeIntervalInMinutes ?: 5
    }

    fun getPickerStartTime() : Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        val minutesInterval = getTimePickerMinutesInterval()

        // Skip ahead one interval when the current minute falls exactly on an interval step
        if ( calendar.get(Calendar.MINUTE) % minutesInterval == 0)
            // At 10:15 with a 5-minute interval the start becomes 10:20, and 10:55 rolls to 11:00;
            // 10:17 is kept as it is, not rounded.
            calendar.add(Calendar.MINUTE, minutesInterval)
        return Pair(
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE)
        )
    }

    fun getPickerEndTime() : Pair<Int, Int>{
        val store = dugCheckInUiModel.store

        // The store's last pickup hour, parsed as HH:mm, plus 30 minutes, so 20:00 becomes 20:30;
        // null when there is no store, no hour or the parse fails.
        var endCalendar: Calendar? = store?.lastPickupHour?.let {lastPickupHour->
            lastPickupHour.convertToCalendar(
                inputFormatString = "HH:mm"
            )?.apply {
                // Add 30 minutes to lastPickupHour
                add(Calendar.MINUTE, 30)
            }
        }

        return Calendar.getInstance().apply {
            // The let returns Unit whenever endCalendar is set, so the elvis lambda, invoked by
            // the trailing (), runs only when endCalendar is null and sets midnight.
            endCalendar?.let { endCal->
                set(Calendar.HOUR_OF_DAY, endCal.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, endCal.get(Calendar.MINUTE))
            }?: {
                set(Calendar.HOUR_OF_DAY, 0 )
                set(Calendar.MINUTE, 0 )
            }()
        }.also { calendar->
            val minutesInterval = getTimePickerMinutesInterval()
            // Step back one interval when the end minute falls exactly on an interval step
            if (calendar.get(Calendar.MINUTE) % minutesInterval == 0)
                // 20:30 becomes 20:25 at a 5-minute interval; the midnight fallback rolls back to
                // 23:55, and only hour and minute are returned.
                calendar.add(Calendar.MINUTE, minutesInterval * -1)
        }.let {calendar ->
            Pair(
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE))
        }
    }

    fun onTimeChanged(hourOfDay: Int, minute: Int) {
        // Hour and minute are appended without zero padding, so 9:05 becomes "9:5" after today's
        // date.
        val dateString = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US
        ).format(System.currentTimeMillis()) + " " + hourOfDay + ":" + minute

        selectedEta = dateString.convertToDate(
            inputFormatString = "yyyy-MM-dd HH:mm"
        )?.let { date->
            date.formatToString()
        }.orEmpty()
    }

    fun onCtaAction(shareEta: Boolean) {
        val event = Event.ETA_SHARED
        // When shareEta is false, or no time was picked, ETA_SHARED is still sent, with a null
        // eTA.
        val updateStatusData = UpdateStatusData(
            eTA = if (shareEta) selectedEta else null,
            event = event
        )
        // Errors are ignored, and a curbside order moves on to ParkByPickSignScreen with the
        // permission flag false.
        updateOrderEventStatus(
            canMoveToNext = true,
            event = Event.ETA_SHARED,
            updateStatusData = updateStatusData,
            onError = {},
            nextDestination = getNextDestination(),
            currentScreen = Destination.EtaShareScreen
        )
    }

    fun onPermissionChanged(granted: Boolean) {
        // call this function only if location permission is changed
        if (granted) onPermissionGranted() else onPermissionDenied()
    }

    private fun onPermissionGranted() {
        // No status update is sent on a grant; only this path passes true to the curbside screen.
        navigateToNextScreen(
            nextDestination = getNextDestination(locationPermissionGranted = true),
            currentScreen = Destination.EtaShareScreen
        )
    }

    private fun onPermissionDenied() {
        val event = Event.ON_THE_WAY
        val updateStatusData = UpdateStatusData(event = event, orderType = "DUG")
        updateOrderEventStatus(
            canMoveToNext = true,
            event = event,
            updateStatusData = updateStatusData,
            onError = {},
            nextDestination = getNextDestination(),
            currentScreen = Destination.EtaShareScreen
        )
    }

    /**
     *  Returns next destination
     *  ParkByPickSignScreen for Curbside && InStorePickUpScreen for InStore
     * @param locationPermissionGranted :Boolean indicate where user has granted location permission or not
     * @return Destination
     */
    private fun getNextDestination(locationPermissionGranted: Boolean = false): Destination {
        // Only a false result leads in-store; any other result leads to the curbside screen.
        return if(isCurbsidePickup() == false)
            Destination.InStorePickUpScreen
        else
            Destination.ParkByPickSignScreen(locationPermissionGranted)
    }
}
