package com.dornerel.mcommerce.android.pushmessages.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the NPS registration: the project the devices register with, and the devices.
 */
data class NPSRequest(
    @SerializedName("gcpProjectId")
    val gcpProjectId: String,
    @SerializedName("devices")
    val devices: List<Device>
)
