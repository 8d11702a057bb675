/*
 * Carries subscription state used during slot prebooking: enrollment flags, trial lengths in days
 * and the current plan, all nullable.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field by its JSON key, so a key missing from the payload leaves that field null
 * rather than false or zero.
 */
data class SubscriptionDetailsPrebook(
    @SerializedName("reenrolledUser")
    val reenrolledUser: Boolean? = null,

    @SerializedName("enrolledToFreshpass")
    val enrolledToFreshpass: Boolean? = null,

    @SerializedName("initialTrialInDays")
    val initialTrialInDays: Int? = null,

    @SerializedName("isExtendedTrialDuration")
    val isExtendedTrialDuration: Boolean? = null,

    @SerializedName("regularTrialDuration")
    val regularTrialDuration: Int? = null,

    @SerializedName("currentPlan")
    val currentPlan: CurrentPlan? = null
)
