package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

/**
 * One typed entry of the profile, such as an alternate id ("UUID") or an account status
 * ("ONLINE_ENROLLMENT" / "ACTIVE"). source is only sent with account statuses.
 */
data class ProfileTypeValue(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("source")
    val source: Source? = null
)
