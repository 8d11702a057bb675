/*
 * Amount is a non-null Int here, while currentBalance stays a nullable String.
 */
package com.android.safeway.andwallet.model

data class PrePaidReloadRequest(
    val guid: String?,
    val fdAccountId: String?,
    val svcAccountId: String?,
    val amount: Int,
    val storeId: String?,
    val currentBalance: String?
)
