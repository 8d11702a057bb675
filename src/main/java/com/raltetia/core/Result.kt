package com.raltetia.core

/**
 * Outcome of a data call: Success carries the value, Error the throwable that ended the call.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Throwable) : Result<Nothing>()
}
