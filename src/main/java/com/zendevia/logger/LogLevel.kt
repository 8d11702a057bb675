/*
 * Severities of a log line, in ordinal order from VERBOSE to ASSERT.
 */
package com.zendevia.logger

enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    ASSERT
}
