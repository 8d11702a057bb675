/*
 * Wraps a single non-null card verification number, held as a string.
 */
package com.android.safeway.andwallet.model

data class CardholderVerification(val ccCardVerifyNum: String)
