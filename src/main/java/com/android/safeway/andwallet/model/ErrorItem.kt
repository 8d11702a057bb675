/*
 * Error entry with a code, description, numeric timestamp and nested sub-errors, all nullable.
 */
package com.android.safeway.andwallet.model

data class ErrorItem(
    val errorCode: String?,
    val errorDesc: String?,
    val timestamp: Long?,
    val subErrors: List<SubError>?
)
