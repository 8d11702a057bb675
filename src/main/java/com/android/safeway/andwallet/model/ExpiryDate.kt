/*
 * Expiry date kept as nullable month, singleValue and year strings rather than numbers.
 */
package com.android.safeway.andwallet.model

data class ExpiryDate(
    val month:String?,
    val singleValue:String?,
    val year:String?
)
