package me.lanleza.internal.services.sensorsManager

/**
 * Provides the sensor data of a positioning or calibration session.
 */
internal interface SensorsDataProvider {
    /**
     * Told whether the sensors of a session started, or of the [SensorManagerError] that stopped
     * them.
     */
    interface SessionStartListener {
        fun onError(error: SensorManagerError)

        fun onSessionStart()
    }
}
