/*
 * Adapts the LogAppender interface onto TreeRegistry.stringBuilderUtil. Each entry is prefixed
 * with its tag and sent to the method for its level, with ASSERT mapped to logWtf.
 */
package com.zendevia.sdk.internal.timber

import com.zendevia.logger.LogAppender
import com.zendevia.logger.LogFilter
import com.zendevia.logger.LogLevel

class TimberLogAppender : LogAppender {

    override val filter: LogFilter = LogFilter { _, _, _, _ ->
        false
    }

    override fun appendLog(
        level: LogLevel,
        tag: String,
        message: String,
        throwable: Throwable?
    ) {
        // For example, tag "Player" and message "ready" give "Player -> ready".
        val logMessage = "$tag -> $message"
        // Any level not listed here falls into the empty else branch and is dropped.
        when (level) {
            LogLevel.VERBOSE -> TreeRegistry.stringBuilderUtil.logVerbose(throwable, logMessage)
            LogLevel.DEBUG -> TreeRegistry.stringBuilderUtil.logDebug(throwable, logMessage)
            LogLevel.INFO -> TreeRegistry.stringBuilderUtil.logInfo(throwable, logMessage)
            LogLevel.WARN -> TreeRegistry.stringBuilderUtil.logWarn(throwable, logMessage)
            LogLevel.ERROR -> TreeRegistry.stringBuilderUtil.logError(throwable, logMessage)
            LogLevel.ASSERT -> TreeRegistry.stringBuilderUtil.logWtf(throwable, logMessage)
            else -> {}
        }
    }
}
