package com.dornerel.unifiedanalytics.utils

/**
 * How much the library logs: DEBUG turns on the Logger's debug output, ERROR keeps errors only.
 */
enum class UAELogging {
    DEBUG,
    ERROR
}
