/*
 * Gson-mapped gift flag with optional details; both stay null when their keys are absent, so
 * callers must null-check isGift rather than assume false.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Gift(
    @SerializedName("giftDetails")
    val giftDetails: GiftDetails? = null,
    @SerializedName("isGift")
    val isGift: Boolean? = null
) : Serializable
