/*
 * Holds a funds allocation result: per-tender summaries, Double totals, and flags for payment
 * editing and alternate card need.
 */
package com.android.safeway.andwallet.model

data class FundsAllocationRS
    (
    val isAlternateCardRequired: Boolean,
    val isPaymentsEditable: Boolean,
    val tenderAllocationSummary: List<TenderAllocationSummaryRS>,
    val totalAllocatedAmount: Double,
    val totalEligibleEBTCash: Double,
    val totalSnapAmount: Double,
    val unallocatedAmount: Double
)
