/*
 * Wraps one nullable account identifier string in a data class.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceData(
    val fdAccountId: String?
)
