/*
 * Holds one slot booking as a Gson-mapped record, storing expiry time and slot date as raw strings
 * without parsing them. Every property is nullable and defaults to null, so Kotlin generates a
 * no-argument constructor and any key missing from the JSON stays null.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName

data class SlotBooking(
    @SerializedName("slotId") val slotId: String? = null,
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("cartId") val cartId: String? = null,
    @SerializedName("expiryTime") val expiryTime: String? = null,
    @SerializedName("deliveryType") val deliveryType: String? = null,
    @SerializedName("userGuid") val userGuid: String? = null,
    @SerializedName("masterSlotId") val masterSlotId: String? = null,
    @SerializedName("clientId") val clientId: String? = null,
    @SerializedName("slotDate") val slotDate: String? = null,
    @SerializedName("capacityPool") val capacityPool: String? = null,
    @SerializedName("orderType") val orderType: String? = null,
    @SerializedName("serviceType") val serviceType: String? = null,
    @SerializedName("slotPlan") val slotPlan: String? = null,
    @SerializedName("slotCategory") val slotCategory: String? = null,
    @SerializedName("itemCount") val itemCount: Double? = null,
    @SerializedName("userType") val userType: String? = null,
    @SerializedName("premium") val premium: Boolean? = null,
    @SerializedName("serviceLevel") val serviceLevel: String? = null,
    @SerializedName("subscriptionDeliveryCharge") val subscriptionDeliveryCharge: Double? = null,
    @SerializedName("subscriptionDeliveryChargeUPC") val subscriptionDeliveryChargeUPC: String? = null,
    @SerializedName("maxItemCount") val maxItemCount: Int? = null,
    @SerializedName("type") val type: String? = null
)
