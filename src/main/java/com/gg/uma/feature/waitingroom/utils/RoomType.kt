/*
 * Maps string values to room kinds; fromValue matches case-sensitively, so "Maintenance" falls
 * back to NONE.
 */
package com.gg.uma.feature.waitingroom.utils

enum class RoomType(val value: String) {

    WAITING_ROOM("waiting_room"),
    MAINTENANCE("maintenance"),
    NONE("none");

    companion object {
        // Function to find enum from value
        fun fromValue(value: String): RoomType =
            entries.find { it.value == value } ?: NONE
    }
}
