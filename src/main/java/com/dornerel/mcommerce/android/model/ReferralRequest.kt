/*
 * Request body where refProgram is required and offerId and the RefLinkParams link hash are
 * optional.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ReferralRequest(
    @SerializedName("offerId") val offerId: String? = null,
    @SerializedName("refProgram") val refProgram: String,
    @SerializedName("refLinkParams") val refLinkParams: RefLinkParams? = null
)
