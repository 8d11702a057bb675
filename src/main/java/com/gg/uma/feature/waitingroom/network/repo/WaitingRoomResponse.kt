package com.gg.uma.feature.waitingroom.network.repo

import com.google.gson.annotations.SerializedName

/**
 * Data models representing the backend JSON response structure.
 */
data class WaitingRoomResponse(
    @SerializedName("user_wait") val userWait: String? = null,
)
