package me.lanleza.ipssdk.realtime.ips

/**
 * Why the engine asks for a calibration, as the session listeners are told it.
 */
data class CalibrationReason(val reason: String) {
    companion object {
        fun from(reason: String): CalibrationReason = CalibrationReason(reason)
    }
}
