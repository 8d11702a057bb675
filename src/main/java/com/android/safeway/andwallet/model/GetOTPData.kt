/*
 * Holds one nullable Long, time_stamp, nested in GetOTPResponse as data.
 */
package com.android.safeway.andwallet.model

data class GetOTPData(
    val time_stamp: Long?
)
