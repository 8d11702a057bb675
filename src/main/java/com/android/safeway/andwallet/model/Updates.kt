/*
 * Holds one mutable default-card value, which starts as an empty string but may also be set to
 * null.
 */
package com.android.safeway.andwallet.model

data class Updates(

    var defaultCard: String? = ""
)
