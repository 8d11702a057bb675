/*
 * Gson request body for saving alternate pickup person details. The event defaults to
 * ALT_PERSON_INFO and the source defaults to the Android source constant defined with the status
 * update request, so callers normally set only the order numbers, timestamp and store.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

/**
 * data is a var, so the AlternatePickerData payload can be attached after the request is built.
 */
data class DugArrivalSaveAltPickerRequest(
  @SerializedName("ffoOrderNumber")
  val ffoOrderNumber: String? = null,
  @SerializedName("orderNumber")
  val orderNumber: String? = null,
  @SerializedName("customerOrderId")
  val customerOrderId: String? = null,
  @SerializedName("event")
  val event: String? = ALT_PERSON_INFO,
  @SerializedName("eventTimeStamp")
  val eventTimeStamp: String? = null,
  @SerializedName("source")
  val source: String? = DUG_ARRIVAL_UPDATE_STATUS_SOURCE_ANDROID,
  @SerializedName("storeNumber")
  val storeNumber: String? = null,
  @SerializedName("data")
  var data: AlternatePickerData? = null,
)
const val ALT_PERSON_INFO = "ALT-PERSON-INFO"
const val PARTNER_ID = "ABS"
const val PICKUP_TYPE = "DRIVEUP"
