/*
 * Holds an EBT tokenization result: the token, card last four, bin results, and response and error
 * codes.
 */
package com.android.safeway.andwallet.model

data class EBTCreateToken(
    val binResults: BinResults,
    val cardLast4: String,
    val errorCode: String,
    val errorMessage: String,
    val responseCode: String,
    val token: String
)
