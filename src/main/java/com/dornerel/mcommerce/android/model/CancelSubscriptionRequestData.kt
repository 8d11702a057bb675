/*
 * Request body for cancelling a subscription. Some Kotlin names differ from the wire names: id is
 * sent as gid, reason as reasonCode and notes as userComments.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CancelSubscriptionRequestData (
    @SerializedName(value = "gid")
    var id: String,
    @SerializedName(value = "reasonCode")
    var reason: Int,
    @SerializedName(value="userComments")
    var notes: String? = "",
    @SerializedName(value="retentionEligibilityCheck")
    var retentionEligibilityCheck: Boolean? = false)
