/*
 * Carries the values of a push tracking request; every field is an optional string that defaults
 * to null, so callers set only what they have.
 */
package com.gg.uma.api.model.push_notification

data class EDMDirectPushTrackingRequest(
    val deviceId: String? = null,
    val requestId: String? = null,
    val deliveryLabel: String? = null,
    val type: String? = null,
    val label: String? = null,
    val date: String? = null,
    val customerUUID: String? = null,
    val token: String? = null,
    val requestID: String? = null,
    val eventInfo: String? = null,
    val sentBy: String? = null,
    val pushMessage: String? = null,
    val timeStamp: String? = null,
    val customerID: String? = null,
)
