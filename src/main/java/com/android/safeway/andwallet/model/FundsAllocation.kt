/*
 * Shows how funds are split across tenders, with allocated, SNAP and unallocated totals and an
 * alternate-card flag.
 */
package com.android.safeway.andwallet.model

import androidx.annotation.Keep

@Keep
data class FundsAllocation(
    val isAlternateCardRequired: Boolean,
    val tenderAllocationSummary: List<FundsTenderAllocationSummary>,
    val totalAllocatedAmount: Double,
    val totalSnapAmount: Double,
    val unallocatedAmount: Double
)
