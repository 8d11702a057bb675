/*
 * Holds a payment allocation parsed by Gson, with each property read from the JSON key named in
 * its SerializedName annotation, including a nested TenderAllocation list and a BannerCashData
 * object.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; keys absent from the
 * JSON stay null, and callers must null-check every amount and flag.
 */
data class FundsAllocation(
    @SerializedName("isAlternateCardRequired")
    val isAlternateCardRequired: Boolean? = null,
    @SerializedName("isPaymentsEditable")
    val isPaymentsEditable: Boolean? = null,
    @SerializedName("totalAllocatedAmount")
    val totalAllocatedAmount: Double? = null,
    @SerializedName("totalSnapAmount")
    val totalSnapAmount: Double? = null,
    @SerializedName("totalSnapEligibleAmount")
    val totalSnapEligibleAmount: Double? = null,
    @SerializedName("unallocatedAmount")
    val unallocatedAmount: Double? = null,
    @SerializedName("tenderAllocationSummary")
    val tenderAllocationSummary: List<TenderAllocation>? = null,
    @SerializedName("totalDSAmount")
    val totalDSAmount: Double? = null,
    @SerializedName("data")
    val data: BannerCashData? = null
)
