/*
 * Maps integer OS sensor type codes to a fixed set of sensor entries, each with a display
 * description. from simply delegates to findByOsSensorType, and any code without a matching branch
 * gives null.
 */
package me.lanleza.internal.services.sensorsManager.sensors

enum class SystemSensor(val osSensorType: Int, val description: String) {
    GYROSCOPE(4, "Gyroscope"),
    ACCELEROMETER(1, "Accelerometer"),
    MAGNETIC_FIELD(2, "Magnetic Field"),
    MAGNETIC_FIELD_UNCALIBRATED(14, "Raw Magnetic Field"),
    GAME_ROTATION_VECTOR(15, "Rotation"),
    PRESSURE(6, "Pressure"),
    GYROSCOPE_UNCALIBRATED(16, "Gyroscope Uncalibrated"),
    /**
     * LOCATION has no branch in findByOsSensorType, so a lookup cannot return it.
     */
    LOCATION(-1, "Location");

    companion object {
        @JvmStatic
        fun from(type: Int) = findByOsSensorType(type)

        @JvmStatic
        fun findByOsSensorType(type: Int): SystemSensor? {
            // For example, 14 gives MAGNETIC_FIELD_UNCALIBRATED, while -1 or any unlisted code
            // falls through to null.
            return when(type) {
                ACCELEROMETER.osSensorType -> ACCELEROMETER
                GYROSCOPE.osSensorType -> GYROSCOPE
                GYROSCOPE_UNCALIBRATED.osSensorType -> GYROSCOPE_UNCALIBRATED
                MAGNETIC_FIELD.osSensorType -> MAGNETIC_FIELD
                MAGNETIC_FIELD_UNCALIBRATED.osSensorType -> MAGNETIC_FIELD_UNCALIBRATED
                GAME_ROTATION_VECTOR.osSensorType -> GAME_ROTATION_VECTOR
                PRESSURE.osSensorType -> PRESSURE
                else -> null
            }
        }
    }
}
