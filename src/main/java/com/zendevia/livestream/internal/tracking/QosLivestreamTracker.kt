/*
 * Turns each LivestreamTrackingValues report into the matching QoS event and hands it to
 * QosReporter, one event per call, with no state kept between calls. Every event carries the same
 * fixed version string and a true flag after the elapsed time. Only the status differs: buffering
 * is reported as IDLE, while startup, resolution and errors are reported as ACTIVE.
 */
package com.zendevia.livestream.internal.tracking

import com.zendevia.livestream.tracking.LivestreamTracker
import com.zendevia.livestream.tracking.LivestreamTrackingValues
import com.zendevia.remotelogger.qos.LivestreamPlayerError
import com.zendevia.remotelogger.qos.PlayerBufferRatio
import com.zendevia.remotelogger.qos.PlayerResolution
import com.zendevia.remotelogger.qos.QosLivestreamStatus
import com.zendevia.remotelogger.qos.QosReporter
import com.zendevia.remotelogger.qos.VideoStartupTime

internal class QosLivestreamTracker(private val qosReporter: QosReporter) : LivestreamTracker {
    override fun reportStartupTime(startupTimeValues: LivestreamTrackingValues.StartupTimeValues) {
        // Arguments are positional, so reordering the fields here changes which VideoStartupTime
        // parameter receives each one.
        qosReporter.report(
            VideoStartupTime(
                startupTimeValues.startupSeconds,
                startupTimeValues.elapsedTimeInMillis,
                true,
                QosLivestreamStatus.ACTIVE,
                startupTimeValues.livestreamId,
                startupTimeValues.provider,
                "6.16.4"
            )
        )
    }

    override fun reportBuffering(bufferRatioValues: LivestreamTrackingValues.BufferRatioValues) {
        // The total time spent buffering is passed on unchanged; no ratio is computed in this
        // method.
        qosReporter.report(
            PlayerBufferRatio(
                bufferRatioValues.totalTimeSpentBuffering,
                bufferRatioValues.elapsedTimeInMillis,
                true,
                QosLivestreamStatus.IDLE,
                bufferRatioValues.livestreamId,
                bufferRatioValues.provider,
                "6.16.4"
            )
        )
    }

    override fun reportResolution(resolutionValues: LivestreamTrackingValues.ResolutionValues) {
        // Width, height and bitrate are forwarded as given, with no check for zero or negative
        // values.
        qosReporter.report(
            PlayerResolution(
                resolutionValues.width,
                resolutionValues.height,
                resolutionValues.bitrate,
                resolutionValues.elapsedTimeInMillis,
                true,
                QosLivestreamStatus.ACTIVE,
                resolutionValues.livestreamId,
                resolutionValues.provider,
                "6.16.4"
            )
        )
    }

    override fun reportError(errorValues: LivestreamTrackingValues.ErrorValues) {
        // The error code and message are forwarded unchanged, and the status stays ACTIVE even
        // though an error is being reported.
        qosReporter.report(
            LivestreamPlayerError(
                errorValues.errorCode,
                errorValues.errorMessage,
                errorValues.elapsedTimeInMillis,
                true,
                QosLivestreamStatus.ACTIVE,
                errorValues.livestreamId,
                errorValues.provider,
                "6.16.4"
            )
        )
    }
}
