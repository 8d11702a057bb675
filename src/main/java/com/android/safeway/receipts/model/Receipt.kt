/*
 * Holds one receipt summary with nullable fields; only source has a default (null), so every other
 * argument must be supplied.
 */
package com.android.safeway.receipts.model

data class Receipt(
    val _id: String?,
    val banner: String?,
    val city: String?,
    val dateString: String?,
    val finalTotal: String?,
    val posDateTime: String?,
    val includesReturn: Boolean?,
    val source: String? = null
)
