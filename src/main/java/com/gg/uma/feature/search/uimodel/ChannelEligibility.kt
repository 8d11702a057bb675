/*
 * Holds Gson-mapped Boolean flags for pickup, delivery, in-store and shipping; any key missing
 * from the JSON leaves its flag null.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

data class ChannelEligibility(
  @SerializedName("pickUp") var pickUp: Boolean? = null,
  @SerializedName("delivery") var delivery: Boolean? = null,
  @SerializedName("inStore") var inStore: Boolean? = null,
  @SerializedName("shipping") var shipping: Boolean? = null,
)
