package com.dornerel.authenticator.registration.model

import com.dornerel.authenticator.resetpassword.model.SubError

/**
 * The error body of the registration services. Every field is nullable because the server may
 * omit any of them.
 */
data class RegistrationError(
    val error: String?,
    val errorCode: String?,
    val message: String?,
    val subErrors: List<SubError>?
)
