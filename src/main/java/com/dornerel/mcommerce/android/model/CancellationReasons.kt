/*
 * Carries a cancellation response parsed by Gson: an ack code defaulting to 0, user eligibility,
 * and reasons read from the capitalized "Data" key.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CancellationReasons(
    @SerializedName("ack")
    val ack: Int? = 0,
    @SerializedName("cancelUserEligibility")
    val cancelUserEligibility: CancelUserEligibility? = null,
    @SerializedName("Data")
    val data: List<ReasonItem>? = null,
)
