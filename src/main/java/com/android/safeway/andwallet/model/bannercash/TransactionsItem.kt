/*
 * One entry in a parent transaction's list of items.
 */
package com.android.safeway.andwallet.model.bannercash

import java.io.Serializable

/**
 * Only approvedAmount is nullable, and it defaults to null; the other fields default to empty
 * strings.
 */
data class TransactionsItem(
    val fdAccountId: String = "",
    val paymentSubType: String = "",
    val approvedAmount: Double? = null,
    val status: String = "",
    val cardNumber: String = ""
) : Serializable
