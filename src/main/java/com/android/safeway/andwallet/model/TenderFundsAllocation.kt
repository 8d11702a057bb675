/*
 * Holds tender allocation summaries, amount totals and two flags as an immutable data-class value.
 */
package com.android.safeway.andwallet.model

/**
 * Only data has a default, a new BannerCashData, and null is also accepted.
 */
data class TenderFundsAllocation(
    val isAlternateCardRequired: Boolean,
    val tenderAllocationSummary: List<TenderEligibilityAllocationSummary>,
    val totalAllocatedAmount: Double,
    val totalSnapAmount: Double,
    val unallocatedAmount: Double,
    val isPaymentsEditable: Boolean,
    val totalEligibleEBTCash: Double,
    val data: BannerCashData? = BannerCashData()
)
