/*
 * Holds EBT cash and SNAP balances with response code, error details, timestamp and URI; no field
 * accepts null.
 */
package com.android.safeway.andwallet.model

data class SnapBal(
    val ebtCashBalance: Double,
    val ebtSNAPBalance: Double,
    val errorCode: String,
    val errorMessage: String,
    val responseCode: String,
    val timestamp: String,
    val uri: String
)
