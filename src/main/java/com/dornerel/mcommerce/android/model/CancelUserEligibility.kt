/*
 * Describes refund and renewal eligibility read from JSON. refundEligibleDays and cancellationDate
 * arrive as strings, while renewalReminderDays is an Int.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CancelUserEligibility(
    @SerializedName(value = "refundEligibleDays") val refundEligibleDays: String? = null,
    @SerializedName(value = "cancellationDate") val cancellationDate: String? = null,
    @SerializedName(value = "renewalReminderDays") val renewalReminderDays: Int? = null,
    @SerializedName(value = "isRefundEligible") val isRefundEligible: Boolean? = false
)
