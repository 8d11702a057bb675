/*
 * Deserializes a session reply holding an engine session id, as a list of integers, and its
 * expiration timestamp.
 */
package me.lanleza.positioningengine.ondevice.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnDeviceEngineSessionResponse(
    @SerialName("engineSessionId") val id: List<Int>,
    @SerialName("sessionExpirationTimestamp") val expirationTimeStamp: Double
)
