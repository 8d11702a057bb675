/*
 * Gson fills one request status string and two flags from a merge status reply, each left null
 * when the JSON omits it.
 */
package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

data class MergeAccountStatusResponse(
    @SerializedName("mergeRequestStatus")
    val mergeRequestStatus: String? = null,
    @SerializedName("eligibleForMerge")
    val eligibleForMerge: Boolean? = null,
    @SerializedName("multiAccounts")
    val multiAccounts: Boolean? = null,
)
