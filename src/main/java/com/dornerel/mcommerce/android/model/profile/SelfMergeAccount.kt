/*
 * Gson model for account self-merge flags and a status string.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a key missing from the JSON stays null.
 */
data class SelfMergeAccount(
    @SerializedName("prompt") val prompt: Boolean? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("eligibleForMerge") val eligibleForMerge: Boolean? = null,
    @SerializedName("multiAccounts") val multiAccounts: Boolean? = null
)
