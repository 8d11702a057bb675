/*
 * Holds a card token's id, provider and type, each of them nullable.
 */
package com.android.safeway.andwallet.model.creditcard

data class Token(val tokenId: String?, val tokenProvider: String?, val tokenType: String?)
