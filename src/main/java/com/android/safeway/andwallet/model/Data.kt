/*
 * Carries a message and a Long timestamp; either may be null.
 */
package com.android.safeway.andwallet.model

data class Data(
    val message: String?,
    val time_stamp: Long?
)
