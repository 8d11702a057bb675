package com.gg.uma.api.model.push_notification

data class EDMDirectPushTrackingRequest(
    val deviceId: String? = null,
    val requestId: String? = null,
    val deliveryLabel: String? = null,
    val type: String? = null,
    val label: String? = null,
    val date: String? = null,
    val customerUUID: String? = null,
)
