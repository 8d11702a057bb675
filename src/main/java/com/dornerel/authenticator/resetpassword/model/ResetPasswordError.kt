/*
 * Error body parsed from failed reset-password calls. Every field is nullable, so absent JSON keys
 * stay null.
 */
package com.dornerel.authenticator.resetpassword.model

data class ResetPasswordError(
    val error: String?,
    val errorCode: String?,
    val externalErrorCode: String?,
    val externalErrorId: String?,
    val externalMessage: String?,
    val subErrors: List<SubError>?
)
