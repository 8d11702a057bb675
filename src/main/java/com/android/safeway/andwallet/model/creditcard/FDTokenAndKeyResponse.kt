/*
 * Wraps ack and errors around a nullable Data payload holding token and key details.
 */
package com.android.safeway.andwallet.model.creditcard

import com.android.safeway.andwallet.model.Error

data class FDTokenAndKeyResponse(
    val ack: String?,
    val data: Data?,
    val errors: List<Error>?
)
