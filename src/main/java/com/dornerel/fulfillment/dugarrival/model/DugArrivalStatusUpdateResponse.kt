/*
 * Holds a status update result: an error flag and any mobile event error messages, both null when
 * absent.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

data class DugArrivalStatusUpdateResponse(
  @SerializedName("hasErrors")
  val hasErrors: Boolean? = null,
  @SerializedName("mobileEventErrors")
  val mobileEventErrors: ArrayList<String>? = null,
)
