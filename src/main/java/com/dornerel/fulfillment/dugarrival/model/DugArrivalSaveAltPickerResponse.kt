/*
 * Holds only the save call's error flag, which is null when the response omits hasErrors.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

data class DugArrivalSaveAltPickerResponse(
  @SerializedName("hasErrors")
  val hasErrors: Boolean? = null,
)
