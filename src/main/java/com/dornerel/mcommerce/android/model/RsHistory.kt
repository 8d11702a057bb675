/*
 * Wraps the nested "v1" JSON object; if that key is missing, v1 stays null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class RsHistory(
  @SerializedName("v1")
  val v1: RsHistoryV1? = null
)
