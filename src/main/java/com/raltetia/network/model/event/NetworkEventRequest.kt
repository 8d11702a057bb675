/*
 * Event report body; every field is a required string, timeStamp included, so none may be missing.
 */
package com.raltetia.network.model.event

import kotlinx.serialization.Serializable

@Serializable
data class NetworkEventRequest(
    val sessionId: String,
    val parentGuid: String,
    val eventType: String,
    val pageInstanceGuid: String,
    val token: String,
    val timeStamp: String,
    val instanceGuid: String,
)
