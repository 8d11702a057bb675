package com.dornerel.authenticator.resetpassword.model

/**
 * One field-level error; the handler shows only the first one's message.
 */
data class SubError(
    val field: String?,
    val message: String?
)
