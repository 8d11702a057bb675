package com.dornerel.core.component.data

/**
 * Typed errors that a use case reports instead of a message.
 */
sealed interface DataError {
    enum class NetworkError : DataError {
        USE_CASE_ERROR
    }
}
