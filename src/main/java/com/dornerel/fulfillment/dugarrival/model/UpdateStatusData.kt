package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

/**
 * The data part of a pickup arrival status update (DugArrivalStatusUpdateRequest.data): each
 * screen of the check-in flow fills the fields of its event and leaves the rest null, which Gson
 * leaves out of the request body.
 */
data class UpdateStatusData(
    @SerializedName("event")
    val event: Event? = null,
    @SerializedName("eventType")
    val eventType: Event? = null,
    @SerializedName("eventDetails")
    val eventDetails: Event? = null,
    @SerializedName("arrivalTypeCode")
    val arrivalTypeCode: Event? = null,
    @SerializedName("arrivalStatus")
    val arrivalStatus: Event? = null,
    @SerializedName("dugtype")
    val dugtype: String? = null,
    @SerializedName("dugAuthenticationCode")
    val dugAuthenticationCode: String? = null,
    @SerializedName("authcode")
    val authcode: String? = null,
    @SerializedName("authenticationCode")
    val authenticationCode: String? = null,
    @SerializedName("vehicleMake")
    val vehicleMake: String? = null,
    @SerializedName("vehicleModel")
    val vehicleModel: String? = null,
    @SerializedName("vehicleType")
    val vehicleType: String? = null,
    @SerializedName("vehicleColor")
    val vehicleColor: String? = null,
    @SerializedName("parkingSpot")
    val parkingSpot: String? = null,
    @SerializedName("parkingSpotAddress")
    val parkingSpotAddress: String? = null,
    @SerializedName("parkingLotColumn")
    val parkingLotColumn: String? = null,
    @SerializedName("finalDestination")
    val finalDestination: String? = null,
    @SerializedName("eta")
    val eta: String? = null,
    @SerializedName("eTA")
    val eTA: String? = null,
    @SerializedName("startFrom")
    val startFrom: String? = null,
    @SerializedName("pickup")
    val pickup: String? = null,
    @SerializedName("pickupType")
    val pickupType: String? = null,
    @SerializedName("walkInMethod")
    val walkInMethod: String? = null,
    @SerializedName("pickupSpot")
    val pickupSpot: String? = null,
    @SerializedName("orderType")
    val orderType: String? = null,
    @SerializedName("locationType")
    val locationType: String? = null,
    @SerializedName("storeReferenceId")
    val storeReferenceId: String? = null,
    @SerializedName("arrivalConfidenceIndicatorCode")
    val arrivalConfidenceIndicatorCode: String? = null,
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null,
    @SerializedName("locationLatitude")
    val locationLatitude: String? = null,
    @SerializedName("locationLongitude")
    val locationLongitude: String? = null,
    @SerializedName("geoFenceType")
    val geoFenceType: String? = null,
    @SerializedName("altPersonCheckedIn")
    var altPersonCheckedIn: AltPersonCheckInStatus? = null
)
