package com.gg.uma.base.ui

import com.obdaria.core.analytics.audit.reportMetric
import com.gg.uma.feature.waitingroom.utils.RoomType
import kotlinx.coroutines.delay

/**
 * Shows the waiting room or maintenance dialog for the given [roomType] and schedules the next
 * status poll using the appropriate interval. When not in WAITING_ROOM/MAINTENANCE, dismisses the
 * dialog and fetches status again after the activation polling interval.
 */
internal suspend fun BaseActivity.observeWaitingRoomStatus(roomType: RoomType?) {
    // A null roomType, or any type other than these two, dismisses the dialog and waits the
    // activation interval.
    if (roomType != RoomType.WAITING_ROOM && roomType != RoomType.MAINTENANCE) {
        dismissWaitingRoomDialog()
        val interval = userPreferences.getActivationPollingInterval()
        delay(interval)
        viewModel.fetchWaitingRoomStatus()
    } else {
        val metricName = if (roomType == RoomType.WAITING_ROOM) {
            "waitingRoomScreenShow"
        } else {
            "waitingRoomMaintenanceShow"
        }
        val pollingInterval = if (roomType == RoomType.WAITING_ROOM) {
            userPreferences.getWaitingRoomInterval()
        } else {
            userPreferences.getMaintenanceModeInterval()
        }
        reportMetric(metricName, 0L)
        // The metric is reported before this pause, so it is recorded even if the coroutine is
        // cancelled before the dialog shows.
        delay(500L)
        showWaitingRoomDialog(roomType)
        delay(pollingInterval)
        viewModel.fetchWaitingRoomStatus()
    }
}
