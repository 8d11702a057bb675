/*
 * Carries ack, a plain-string data field, a message and a nullable list of shared Error values.
 */
package com.android.safeway.andwallet.model.creditcard

import com.android.safeway.andwallet.model.Error

data class DeleteAccountResponse(
    val ack: String?,
    val data: String?,
    val message: String?,
    val errors: List<Error>?
)
