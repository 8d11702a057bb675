package com.zendevia.datatracking.internal.log

import com.zendevia.di.common.ParametersHolder

/**
 * The log writer of the data tracking.
 */
internal typealias TrackingLogger = DataTrackingLogWriter

/** Builds the tracking log writer for its DI binding. */
internal val trackingLoggerDefinition: (ParametersHolder) -> TrackingLogger = { DataTrackingLogWriter() }
