/*
 * Groups a token's id, provider and type, any of which may be null.
 */
package com.android.safeway.andwallet.model

data class Token(
    val tokenId: String?,
    val tokenProvider: String?,
    val tokenType: String?
)
