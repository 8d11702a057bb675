/*
 * Pairs a string key with a Double amount as an immutable value.
 */
package com.android.safeway.andwallet.model

data class TenderDetail(
    val key: String,
    val value: Double
)
