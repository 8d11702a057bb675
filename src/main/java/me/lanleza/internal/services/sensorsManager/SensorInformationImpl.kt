/*
 * Immutable value describing a sensor's name, type, vendor, version and batching support, exposed
 * as SensorInformation.
 */
package me.lanleza.internal.services.sensorsManager

import me.lanleza.internal.services.sensorsManager.sensors.SystemSensor

internal data class SensorInformationImpl(
    override val name: String,
    override val type: SystemSensor,
    override val vendor: String,
    override val version: Int,
    override val batchingSupported: Boolean,
) : SensorInformation
