package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * The event the payload reports: its name ("pageLoaded", "pageAction") and the sub-event that
 * picks the endpoint. The agent fills id and time just before sending.
 */
data class Event(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("subEvent")
    var subEvent: String? = null,
    @SerializedName("time")
    var time: String? = null
)
