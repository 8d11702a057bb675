package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

/**
 * Response payload for the carousel widget.
 */
data class CarouselResponse(

  @SerializedName("response")
  var response: PgmResponse? = PgmResponse(),

  @SerializedName("metadata")
  var metadata: Metadata? = Metadata(),

  @SerializedName("appCode")
  var appCode: String? = null,

  @SerializedName("appMsg")
  var appMsg: String? = null,

  @SerializedName("pgmName")
  var pgmName: String? = null,

  @SerializedName("order")
  var order: String? = null,
)
