/*
 * Pairs a cart identifier with the list of tender allocation summaries.
 */
package com.android.safeway.andwallet.model

data class ApplyFundsRequest(

	val cartId: String,

	val tenderAllocationSummary: List<TenderAllocationSummaryRequest>
)
