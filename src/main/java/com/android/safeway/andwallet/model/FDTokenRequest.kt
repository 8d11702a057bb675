/*
 * Pairs a nullable account id with a nullable GUID, so either may be absent.
 */
package com.android.safeway.andwallet.model

data class FDTokenRequest(
    val fdAccountId:String?,
    val GUID:String?
)
