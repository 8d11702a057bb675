package com.zendevia.datatracking

import com.zendevia.datatracking.internal.log.DataTrackingLogWriter
import com.zendevia.datatracking.internal.log.TrackingLogger
import com.zendevia.di.common.ParametersHolder

/** Builds the tracking log writer for its DI binding. */
internal val trackingLoggerDefinition: (ParametersHolder) -> TrackingLogger = { DataTrackingLogWriter() }
