package me.lanleza.positioningengine.ondevice.models

/**
 * A session the engine server opened for the device, and when it expires (epoch milliseconds).
 */
data class OnDeviceEngineSession(
    val id: String,
    val expirationTimeMillis: Long
)
