/*
 * Pairs a developer message with a nullable list of FieldError entries.
 */
package com.android.safeway.andwallet.model.creditcard

data class DeveloperInfo(
    val developerMessage: String?,
    val fieldError: List<FieldError>?
)
