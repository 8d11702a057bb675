/*
 * Groups an error code, error message and session id, all non-null strings.
 */
package com.android.safeway.andwallet.model

data class EBTCreateSession(
    val errorCode: String,
    val errorMessage: String,
    val sessionId: String
)
