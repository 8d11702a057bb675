/*
 * Defines a closed set of exceptions that each carry a debug message, a numeric recovery code and
 * an optional string resource to show the user. The system-failure subtypes use recovery code 2,
 * while the generic recoverable one uses 1.
 */
package com.dornerel.ui.map.abwayfinder.utils

import com.dornerel.ui.map.abwayfinder.R

/**
 * recoveryCode is 999 unless a subclass passes its own, and messageResource may be null.
 */
sealed class AppError(message: String = "", val recoveryCode: Int? = 999, val messageResource: Int? = null) : Exception(message) {
    class GenericRecoverableError(errorMessage: String = "") :
        AppError(errorMessage, 1, R.string.something_went_wrong)

    class MissingSensors(messageResource: Int) :
        AppError(INSUFFICIENT_HARDWARE_ERROR_MESSAGE, 2, messageResource)

    class MemoryIssue(messageResource: Int) :
        AppError(OUT_OF_SPACE_ERROR_MESSAGE, 2, messageResource)

    class HardwareIssue(messageResource: Int) :
        AppError(SENSOR_FAILURE_ERROR_MESSAGE, 2, messageResource)

    /**
     * Keeps the raw SDK code and lets the caller pass any recovery code through, including null.
     */
    class SdkError(
        val code: Int,
        message: String,
        recoveryCode: Int? = 999,
        messageResource: Int = R.string.something_went_wrong) :
        AppError(message, recoveryCode, messageResource)
}
