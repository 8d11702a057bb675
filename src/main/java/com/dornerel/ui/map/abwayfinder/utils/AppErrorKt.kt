/*
 * Converts SDK errors into app errors. Codes 9, 10 and 14 become system-failure types with fixed
 * messages, and every other code becomes an SdkError that keeps the SDK's code, message and
 * recovery strategy.
 */
@file:JvmName("AppErrorKt")

package com.dornerel.ui.map.abwayfinder.utils

import com.dornerel.ui.map.abwayfinder.R
import me.lanleza.ipssdk.api.models.IPSError

fun IPSError.toAppError(): AppError = when(this.code) {
    // these are all system failures
    9 -> AppError.MissingSensors(R.string.missing_sensor_or_hardware_error)
    10 -> AppError.MemoryIssue(R.string.memory_error)
    // Code 14 reuses the same resource as code 9, so both show the same text.
    14 -> AppError.HardwareIssue(R.string.missing_sensor_or_hardware_error)

    // failsafe
    else -> AppError.SdkError(this.code, this.message, this.recoveryStrategy,
        R.string.something_went_wrong)
}

const val OUT_OF_SPACE_ERROR_MESSAGE = "Out of memory"
const val INSUFFICIENT_HARDWARE_ERROR_MESSAGE = "Missing sensors"
const val SENSOR_FAILURE_ERROR_MESSAGE = "Sensor Failure"
