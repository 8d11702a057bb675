package me.lanleza.positioningengine.support.device_data

/**
 * Fetches the device data from the server; a request waits at most [timeoutMillis].
 */
internal class DeviceDataRestImpl(
    val timeoutMillis: Long,
)
