/*
 * Gson wrapper for the ReferralProgramObj under the "v1" key, null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ReferralProgram(
  @SerializedName("v1") val v1: ReferralProgramObj? = null
)
