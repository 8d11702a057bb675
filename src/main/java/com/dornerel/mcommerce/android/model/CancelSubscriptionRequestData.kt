package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * userComments and retentionEligibilityCheck are sent as "" and false unless set to null, since
 * Gson skips nulls by default.
 */
data class CancelSubscriptionRequestData (
    @SerializedName(value = "gid")
    var gid: String,
    @SerializedName(value = "reasonCode")
    var reasonCode: Int,
    @SerializedName(value="userComments")
    var userComments: String? = "",
    @SerializedName(value="retentionEligibilityCheck")
    var retentionEligibilityCheck: Boolean? = false)
