/*
 * Holds one fulfillment or delivery-slot record that Gson fills from JSON, keeping each value as
 * received (timestamps and IDs as strings, charges as doubles) with no parsing or checks of its
 * own.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FulfillmentType(

        @SerializedName("alertBasketSize")
        val alertBasketSize: Int?,

        @SerializedName("capacityPool")
        val capacityPool: String?,

        @SerializedName("checkoutByTimeTS")
        val checkoutByTimeTS: String?,

        @SerializedName("customerType")
        val customerType: String?,

        @SerializedName("dayOfWeek")
        val dayOfWeek: String?,

        @SerializedName("deliveryCharge")
        val deliveryCharge: Double?,

        @SerializedName("deliveryChargeUPC")
        val deliveryChargeUPC: String?,

        @SerializedName("deliveryFeeWaived")
        val deliveryFeeWaived: Boolean?,

        @SerializedName("deliveryType")
        val deliveryType: String?,

        @SerializedName("displayCheckoutByTimeTS")
        val displayCheckoutByTimeTS: String?,

        @SerializedName("displayEndTS")
        val displayEndTS: String?,

        @SerializedName("displayExpiryTS")
        val displayExpiryTS: String?,

        @SerializedName("displayStartTS")
        val displayStartTS: String?,

        @SerializedName("dropByTime")
        val dropByTime: String?,

        @SerializedName("fulfillmentVendor")
        val fulfillmentVendor: String?,

        @SerializedName("masterSlotId")
        val masterSlotId: String?,

        @SerializedName("maxDeliveries")
        val maxDeliveries: Int?,

        @SerializedName("maxItemCount")
        val maxItemCount: Int?,

        @SerializedName("minimumBasketSize")
        val minimumBasketSize: Int?,

        @SerializedName("orderType")
        val orderType: String?,

        @SerializedName("pickerOption")
        val pickerOption: String?,

        @SerializedName("reducedDeliveryCharge")
        val reducedDeliveryCharge: Double?,

        @SerializedName("reducedDeliveryChargeUPC")
        val reducedDeliveryChargeUPC: String?,

        @SerializedName("reservedByCurrentUser")
        val reservedByCurrentUser: Boolean?,

        @SerializedName("serviceType")
        val serviceType: String?,

        @SerializedName("slotAvailabilityTime")
        val slotAvailabilityTime: String?,

        @SerializedName("slotDate")
        val slotDate: String?,

        @SerializedName("slotEndTS")
        val slotEndTS: String?,

        @SerializedName("slotExpiryTS")
        val slotExpiryTS: String?,

        @SerializedName("slotId")
        val slotId: String?,

        @SerializedName("slotPlan")
        val slotPlan: String?,

        @SerializedName("slotStartTS")
        val slotStartTS: String?,

        @SerializedName("slotType")
        val slotType: String?,

        @SerializedName("stageByTime")
        val stageByTime: String?,

        @SerializedName("storeId")
        val storeId: String?,

        @SerializedName("subscriptionDeliveryCharge")
        val subscriptionDeliveryCharge: Double?,

        @SerializedName("subscriptionDeliveryChargeUPC")
        val subscriptionDeliveryChargeUPC: String?,

        @SerializedName("tillByTime")
        val tillByTime: String?,

        @SerializedName("type")
        val type: String?,

        @SerializedName("userType")
        val userType: String?

) : Serializable
