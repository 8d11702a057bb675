/*
 * Holds a list of tax detail entries together with one numeric total.
 */
package com.android.safeway.andwallet.model

data class Tax(
    val details: List<Detail>,
    val total: Double
)
