/*
 * Holds Gson-mapped String values per channel; its keys "pickup" and "instore" are all lowercase,
 * unlike "pickUp" and "inStore" in ChannelEligibility.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

data class ChannelInventory(
  @SerializedName("delivery") var delivery: String? = null,
  @SerializedName("pickup") var pickup: String? = null,
  @SerializedName("instore") var instore: String? = null,
  @SerializedName("shipping") var shipping: String? = null,
)
