/*
 * Holds one error's code, message, description and numeric timestamp, each of which may be null.
 */
package com.android.safeway.andwallet.model

data class SubError(
    val code: String?,
    val message: String?,
    val description: String?,
    val timestamp: Long?
)
