package me.lanleza.internal.services.sensorsManager

import me.lanleza.internal.services.sensorsManager.sensors.SystemSensor

/**
 * What the device reports of one of its sensors: its name, kind, maker and version, and whether it
 * can batch its events.
 */
internal interface SensorInformation {
    val name: String
    val type: SystemSensor
    val vendor: String
    val version: Int
    val batchingSupported: Boolean
}
