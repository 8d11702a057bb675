package com.zendevia.logger

/**
 * Where a log line is meant to go: the SDK's own log, the remote log, or the host app's log.
 */
enum class LogTarget {
    LOCAL,
    REMOTE,
    EXTERNAL
}
