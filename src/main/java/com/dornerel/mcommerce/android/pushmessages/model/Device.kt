package com.dornerel.mcommerce.android.pushmessages.model

import com.google.gson.annotations.SerializedName

/**
 * One device in an NPS registration: its push token, model, maker, platform and app.
 */
data class Device(
    @SerializedName("token")
    val token: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("manufacturer")
    val manufacturer: String?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("appName")
    val appName: String?
)
