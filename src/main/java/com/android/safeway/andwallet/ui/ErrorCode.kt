/*
 * Declares four named error codes, told apart only by their constant names.
 */
package com.android.safeway.andwallet.ui

enum class ErrorCode {
    ACCU200,
    ACCU000,
    ACCU100,
    ACCU300
}
