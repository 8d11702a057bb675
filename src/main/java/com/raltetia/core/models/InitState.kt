package com.raltetia.core.models

/**
 * Outcome of the SDK's init request; message is sent with the diagnostics of a call made while
 * the SDK is not initialised.
 */
enum class InitState(val message: String) {
    INITIALZED("SDK initialized"),
    INIT_FAILED("SDK not initialized"),
}
