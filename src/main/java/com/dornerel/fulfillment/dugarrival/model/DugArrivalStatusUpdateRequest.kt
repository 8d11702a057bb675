/*
 * Gson request body for posting a status event, with source defaulting to the Android constant. It
 * also declares the source and service-type strings that this request and the alternate-picker
 * request share.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

data class DugArrivalStatusUpdateRequest(
  @SerializedName("event")
  val event: Event? = null,
  @SerializedName("eventTimeStamp")
  val eventTimeStamp: String? = null,
  @SerializedName("ffoOrderNumber")
  val ffoOrderNumber: String? = null,
  @SerializedName("orderNumber")
  val orderNumber: String? = null,
  @SerializedName("source")
  val source: String? = DUG_ARRIVAL_UPDATE_STATUS_SOURCE_ANDROID,
  @SerializedName("storeNumber")
  val storeNumber: String? = null,
  @SerializedName("data")
  var data: UpdateStatusData? = null,
)

const val DUG_ARRIVAL_UPDATE_STATUS_SOURCE_ANDROID = "LM-ABS-Android"
/**
 * Both parts are compile-time constants, so interpolation is allowed in a const; it yields
 * "LM-ABS-Android-LoginLessCheckin".
 */
const val UPDATE_STATUS_SOURCE_LOGIN_LESS_CHECK_IN = "$DUG_ARRIVAL_UPDATE_STATUS_SOURCE_ANDROID-LoginLessCheckin"
const val DUG_ARRIVAL_UPDATE_STATUS_SERVICE_TYPE = "DUG"
