package com.zendevia.sdk.internal

import com.zendevia.logger.LogAppender
import com.zendevia.logger.LogFilter
import com.zendevia.logger.LogLevel

/**
 * Registers the host app's appender with the SDK's logger: its filter decides and every line it
 * lets through reaches it.
 */
internal class LogAppenderAdapter(private val hostAppender: LogAppender) : LogAppender {

    override val filter: LogFilter
        get() = hostAppender.filter

    override fun appendLog(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        hostAppender.appendLog(level, tag, message, throwable)
    }
}
