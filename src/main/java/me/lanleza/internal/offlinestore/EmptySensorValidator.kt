/*
 * Accepts every sensor sample: validate returns an empty error list no matter what the sample
 * holds.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.sensorsManager.SensorManagerError
import me.lanleza.internal.services.sensorsManager.sensors.SensorsDataSample

internal class EmptySensorValidator : SensorDataValidator {
    override fun validate(sample: SensorsDataSample): List<SensorManagerError> = listOf()
}
