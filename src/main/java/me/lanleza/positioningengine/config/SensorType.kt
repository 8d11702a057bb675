/*
 * Sensor kinds, each with an integer code that differs from its ordinal.
 */
package me.lanleza.positioningengine.config

enum class SensorType(val value: Int) {
    /**
     * GAME_ROTATION has ordinal 2 but value 4, so value is the code to use.
     */
    GYRO(0x0),
    ACCELEROMETER(0x1),
    GAME_ROTATION(0x4),
    MAGNETIC_FIELD(0x2),
    LOCATION(0x5),
    PRESSURE(0x6),
    MAGNETIC_FIELD_UNCALIBRATED(0x3),
    GYRO_UNCALIBRATED(0x7);

}
