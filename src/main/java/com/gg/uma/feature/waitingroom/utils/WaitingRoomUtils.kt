/*
 * Copies waiting-room timing values from a string-keyed configuration map into user preferences,
 * and holds the keys and default values used. A null map leaves the preferences untouched. A
 * non-null map writes all three intervals, using the default for any key that is absent.
 */
package com.gg.uma.feature.waitingroom.utils

import com.dornerel.mcommerce.android.preferences.UserPreferences

import java.util.HashMap

class WaitingRoomUtils {

        fun configWaitingRoom(configuration: HashMap<String, Int>?, userPreferences: UserPreferences) {
            if (configuration != null) {
                // Each Int is widened to Long before it is stored; for example, a map holding only
                // waiting_room_interval = 45 stores 45 there and the defaults 180 and 60 for
                // activation polling and maintenance.
                configuration[ACTIVATION_POLLING_INTERVAL]?.let {
                    userPreferences.setActivationPollingInterval(it.toLong())
                } ?: userPreferences.setActivationPollingInterval(DEFAULT_ACTIVATION_POLLING_INTERVAL)

                configuration[WAITING_ROOM_INTERVAL]?.let {
                    userPreferences.setWaitingRoomInterval(it.toLong())
                } ?: userPreferences.setWaitingRoomInterval(DEFAULT_WAITING_ROOM_INTERVAL)

                configuration[MAINTENANCE_MODE_INTERVAL]?.let {
                    userPreferences.setMaintenanceModeInterval(it.toLong())
                } ?: userPreferences.setMaintenanceModeInterval(
                    DEFAULT_MAINTENANCE_MODE_INTERVAL
                )
            }
        }

        companion object {
            // Tag used to identify the Bottom sheet dialog-fragment
            const val WAITING_ROOM_BOTTOM_SHEET_DIALOG = "WaitingRoomBottomSheetDialog"
            const val ACTIVATION_POLLING_INTERVAL = "activation_polling_interval"
            const val WAITING_ROOM_INTERVAL = "waiting_room_interval"
            const val MAINTENANCE_MODE_INTERVAL = "maintenance_mode_interval"
            const val DEFAULT_ACTIVATION_POLLING_INTERVAL: Long = 180
            const val DEFAULT_WAITING_ROOM_INTERVAL: Long = 30
            const val DEFAULT_MAINTENANCE_MODE_INTERVAL: Long = 60
            const val WAITING_ROOM_DIALOG_VIEW_DELAY: Long = 500

        }

}
