/*
 * Holds an optional flex info string, null when none is given.
 */
package com.android.safeway.andwallet.model

data class FlexInfo (
    val flexInfo: String? = null


)
