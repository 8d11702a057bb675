/*
 * Pairs a non-null string key with a non-null Double value.
 */
package com.android.safeway.andwallet.model

data class Detail(
    val key: String,
    val value: Double
)
