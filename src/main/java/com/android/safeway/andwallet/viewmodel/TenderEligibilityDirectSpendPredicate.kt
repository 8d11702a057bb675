/*
 * Matches allocation summary rows whose paymentType is exactly "DIRECTSPEND"; the "DIRECT_SPEND"
 * spelling does not match.
 */
package com.android.safeway.andwallet.viewmodel

import com.android.safeway.andwallet.model.TenderEligibilityAllocationSummary

internal object DirectSpendAllocationPredicate : (TenderEligibilityAllocationSummary) -> Boolean {
    override fun invoke(
        it: TenderEligibilityAllocationSummary
    ) = it.paymentType == "DIRECTSPEND"
}
