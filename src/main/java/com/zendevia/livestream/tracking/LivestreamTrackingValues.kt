package com.zendevia.livestream.tracking

/**
 * The quality values a livestream player reports while it plays, each with the livestream it
 * belongs to, its provider and the time since playback started.
 */
sealed interface LivestreamTrackingValues {
    val elapsedTimeInMillis: Long
    val livestreamId: String
    val provider: String

    data class StartupTimeValues(
        val startupSeconds: Double,
        override val elapsedTimeInMillis: Long,
        override val livestreamId: String,
        override val provider: String,
    ) : LivestreamTrackingValues

    data class BufferRatioValues(
        val totalTimeSpentBuffering: Double,
        override val elapsedTimeInMillis: Long,
        override val livestreamId: String,
        override val provider: String,
    ) : LivestreamTrackingValues

    data class ResolutionValues(
        val width: Int,
        val height: Int,
        val bitrate: Int,
        override val elapsedTimeInMillis: Long,
        override val livestreamId: String,
        override val provider: String,
    ) : LivestreamTrackingValues

    data class ErrorValues(
        val errorCode: String,
        val errorMessage: String?,
        override val elapsedTimeInMillis: Long,
        override val livestreamId: String,
        override val provider: String,
    ) : LivestreamTrackingValues
}
