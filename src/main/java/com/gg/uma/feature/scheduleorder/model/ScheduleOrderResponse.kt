/*
 * Models a saved schedule order as Gson reads it from JSON. It groups addresses, fulfillment type,
 * slot preference, payments, profile and stores, and every field defaults to null, so a
 * no-argument instance starts empty.
 */
package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.profile.Store

import java.util.ArrayList

/**
 * Addresses, payments and stores are lists. Fulfillment type, slot preference and profile are
 * single values.
 */
data class ScheduleOrderResponse(
    @SerializedName("isArSubscribed") var isArSubscribed: Boolean? = null,
    @SerializedName("addresses") var addresses: ArrayList<SnsAddress>? = null,
    @SerializedName("fulfillmentType") var fulfillmentType: FulfillmentType? = null,
    @SerializedName("slotPreference") var slotPreference: SlotPreference? = null,
    @SerializedName("payments") var payments: ArrayList<Payments>? = null,
    @SerializedName("profile") var profile: Profile? = null,
    @SerializedName("stores") var stores: ArrayList<Store>? = null
)
