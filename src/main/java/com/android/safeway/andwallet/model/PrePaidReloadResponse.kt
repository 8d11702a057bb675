/*
 * Pairs a nullable Int code with an optional list of Details.
 */
package com.android.safeway.andwallet.model

data class PrePaidReloadResponse(
    val code: Int?,
    val details: List<Details>?
)
