/*
 * Holds the alternate pickup person's name, email and phone from a Gson response; each field is
 * null when its alt-prefixed key is absent.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

data class DugArrivalGetAltPickerResponse(
  @SerializedName("altFirstName")
  val firstName: String? = null,
  @SerializedName("altLastName")
  val lastName: String? = null,
  @SerializedName("altEmail")
  val email: String? = null,
  @SerializedName("altPhone")
  val phone: String? = null,
)
