package com.zendevia.remotelogger.qos

/**
 * A quality-of-service measurement of a livestream player. Every event names the stream
 * ([livestreamId], [provider], [status]), when it was taken in the session
 * ([elapsedTimeInMillis]), whether it comes from a live stream ([isLive]) and the SDK version.
 */
sealed interface QosEvent {
    val elapsedTimeInMillis: Long
    val isLive: Boolean
    val status: QosLivestreamStatus
    val livestreamId: String
    val provider: String
    val sdkVersion: String
}

/**
 * The state of the stream when a measurement was taken.
 */
enum class QosLivestreamStatus {
    ACTIVE,
    IDLE,
}

/**
 * Time from opening the stream to its first frame.
 */
data class VideoStartupTime(
    val startupSeconds: Double,
    override val elapsedTimeInMillis: Long,
    override val isLive: Boolean,
    override val status: QosLivestreamStatus,
    override val livestreamId: String,
    override val provider: String,
    override val sdkVersion: String,
) : QosEvent

/**
 * Time spent buffering.
 */
data class PlayerBufferRatio(
    val totalTimeSpentBuffering: Double,
    override val elapsedTimeInMillis: Long,
    override val isLive: Boolean,
    override val status: QosLivestreamStatus,
    override val livestreamId: String,
    override val provider: String,
    override val sdkVersion: String,
) : QosEvent

/**
 * The resolution and bitrate the player switched to.
 */
data class PlayerResolution(
    val width: Int,
    val height: Int,
    val bitrate: Int,
    override val elapsedTimeInMillis: Long,
    override val isLive: Boolean,
    override val status: QosLivestreamStatus,
    override val livestreamId: String,
    override val provider: String,
    override val sdkVersion: String,
) : QosEvent

/**
 * An error of the livestream player.
 */
data class LivestreamPlayerError(
    val errorCode: String,
    val errorMessage: String?,
    override val elapsedTimeInMillis: Long,
    override val isLive: Boolean,
    override val status: QosLivestreamStatus,
    override val livestreamId: String,
    override val provider: String,
    override val sdkVersion: String,
) : QosEvent
