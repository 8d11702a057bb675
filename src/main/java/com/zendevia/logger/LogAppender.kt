package com.zendevia.logger

/**
 * Receives every log line that its [filter] lets through.
 */
interface LogAppender {
    val filter: LogFilter

    fun appendLog(level: LogLevel, tag: String, message: String, throwable: Throwable?)
}
