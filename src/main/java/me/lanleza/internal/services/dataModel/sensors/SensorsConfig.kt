package me.lanleza.internal.services.dataModel.sensors

/**
 * The configuration of each sensor positioning reads.
 */
internal data class SensorsConfig(
    val gyroscope: SensorConfig,
    val gyroscopeUncalibrated: SensorConfig,
    val accelerometer: SensorConfig,
    val gameRotationVector: SensorConfig,
    val magneticField: SensorConfig,
    val magneticFieldUncalibrated: SensorConfig,
    val pressure: SensorConfig,
)
