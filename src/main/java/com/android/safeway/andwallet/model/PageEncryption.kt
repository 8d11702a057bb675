/*
 * Bundles four required strings as one immutable value with data-class equality.
 */
package com.android.safeway.andwallet.model

data class PageEncryption(
    val pieSubscriberID: String,
    val pieFormatID: String,
    val pieIntegrityCheck: String,
    val pieMode: String
)
