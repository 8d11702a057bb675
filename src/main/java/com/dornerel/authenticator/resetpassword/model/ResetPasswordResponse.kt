/*
 * Success body handed unchanged to the delegate. Missing JSON keys stay null, and the handler
 * never checks errors.
 */
package com.dornerel.authenticator.resetpassword.model

@Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
data class ResetPasswordResponse(
    val errors: List<ResetPasswordError>?,
    val expiresAt: String?,
    val stateToken: String?,
    val firstName: String?,
    val login: String?,
    val requestId: String?,
    val sessionToken: String?
)
