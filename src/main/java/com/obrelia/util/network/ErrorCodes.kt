/*
 * Defines fixed string error codes: those prefixed C for client-side failures, and S500 for a
 * server error.
 */
package com.obrelia.util.network

/**
 * Error codes for app.
 */
object ErrorCodes {
    const val CLIENT_ERROR_IO_EXCEPTION = "C001"
    const val CLIENT_ERROR_EXPECTED_NON_NULL_BODY = "C002"
    const val CLIENT_ERROR_JSON_PARSING = "C003"
    const val CLIENT_ERROR_NO_INTERNET = "C004"
    const val SERVER_500 = "S500"
}
