package com.dornerel.andexperimentation.model

import com.google.gson.annotations.SerializedName

/**
 * The decision for one feature: whether the user is eligible and the group (variant) they are in.
 * isCallFromPrefetch is not sent by the server; the cache sets it to tell prefetched results from
 * on-demand ones.
 */
data class XERFeatureResult(
    @SerializedName("featureId") val featureId: String? = null,
    @SerializedName("group") val group: String? = null,
    @SerializedName("eligible") val eligible: Boolean = false,
    @SerializedName("isCallFromPrefetch") val isCallFromPrefetch: Boolean = false
)
