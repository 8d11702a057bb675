package com.zendevia.logger

/**
 * Returns true for a log line that the appender must skip.
 */
fun interface LogFilter {
    fun isFiltered(level: LogLevel, tag: String, target: LogTarget, throwable: Throwable?): Boolean
}
