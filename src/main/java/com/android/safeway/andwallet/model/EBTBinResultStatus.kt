/*
 * Holds two mutable Boolean flags that default to false when omitted.
 */
package com.android.safeway.andwallet.model

data class EBTBinResultStatus(
    var isEbtSnapEnabled: Boolean = false,
    var isEbtCashEnabled: Boolean = false
)
