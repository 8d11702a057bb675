package com.zendevia.logger

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each log line to the registered appenders whose filter lets it through. The message is
 * only built when at least one appender takes it.
 */
object Logger {
    private val appenders = CopyOnWriteArrayList<LogAppender>()

    fun registerAppender(appender: LogAppender) {
        appenders.addIfAbsent(appender)
    }

    fun unregisterAppender(appender: LogAppender) {
        appenders.remove(appender)
    }

    fun log(
        level: LogLevel,
        tag: String,
        target: LogTarget,
        throwable: Throwable?,
        lazyMessage: () -> String
    ) {
        val receivers = appenders.filterNot { it.filter.isFiltered(level, tag, target, throwable) }
        if (receivers.isEmpty()) return
        val message = lazyMessage()
        receivers.forEach { it.appendLog(level, tag, message, throwable) }
    }
}
