/*
 * Groups a nullable code, message, category and type with optional developer info and token.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceResponse(
    val category: String?,
    val code: String?,
    val developerInfo: DeveloperInfo?,
    val message: String?,
    val token: Token?,
    val type: String?
)
