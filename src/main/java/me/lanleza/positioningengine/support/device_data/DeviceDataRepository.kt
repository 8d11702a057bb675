package me.lanleza.positioningengine.support.device_data

/**
 * Holds the data the server keeps for this device model (its predefined data shift and
 * blacklisted features).
 */
internal interface DeviceDataRepository
