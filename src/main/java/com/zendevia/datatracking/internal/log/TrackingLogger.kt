package com.zendevia.datatracking.internal.log

/**
 * The log writer of the data tracking.
 */
internal typealias TrackingLogger = DataTrackingLogWriter
