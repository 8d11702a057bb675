package me.lanleza.internal.services.sensorsManager

/**
 * A jump of a sensor's event timestamps: the sample's and the previous sample's timestamps, their
 * difference, the jumps of the session so far and when the session started (all in nanoseconds).
 */
internal data class SensorTimeJumpData(
    val sessionId: String?,
    val timestampNano: Long,
    val previousTimestampNano: Long,
    val timeDeltaNano: Long,
    val totalJumpNano: Long,
    val jumpCount: Int,
    val sessionStartTimeNano: Long,
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "sessionId" to sessionId,
        "timestampNano" to timestampNano,
        "previousTimestampNano" to previousTimestampNano,
        "timeDeltaNano" to timeDeltaNano,
        "totalJumpNano" to totalJumpNano,
        "jumpCount" to jumpCount,
        "sessionStartTimeNano" to sessionStartTimeNano,
    )
}
