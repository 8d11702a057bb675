/*
 * Holds a subscription enrollment record read from JSON by Gson, with each property bound to the
 * JSON key named in its @SerializedName. Nested plan, tender and error objects map to their own
 * model types, while dates stay as raw strings.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and any key missing from the
 * JSON leaves its property null.
 */
data class SubscriptionEnrollmentDetails(
    @SerializedName("gid") val gid: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("reenrolledUser") val reenrolledUser: Boolean? = null,
    @SerializedName("enrolledToFreshpass") val enrolledToFreshpass: Boolean? = null,
    @SerializedName("initialTrialInDays") val initialTrialInDays: Int? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("signupDate") val signupDate: String? = null,
    @SerializedName("enrollmentDate") val enrollmentDate: String? = null,
    @SerializedName("renewalDate") val renewalDate: String? = null,
    @SerializedName("regularTrialDuration") val regularTrialDuration: Int? = null,
    @SerializedName("currentPlanExpiryDate") val currentPlanExpiryDate: String? = null,
    @SerializedName("currentPlan") val currentPlan: SubscriptionCurrentPlan? = null,
    @SerializedName("pendingPlan") val pendingPlan: SubscriptionPendingPlan? = null,
    @SerializedName("cwmsTenders") val cwmsTenders: SubscriptionPaymentTenders? = null,
    @SerializedName("isExtendedTrialDuration") val isExtendedTrialDuration: Boolean? = null,
    @SerializedName("error") val error: SubscriptionDiscountError? = null,
    @SerializedName("isDiscountedPrice") val isDiscountedPrice: Boolean? = null,

    )
