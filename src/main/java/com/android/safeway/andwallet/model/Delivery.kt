/*
 * Holds the details of one delivery time slot (its times, charges, basket limits, store and type
 * labels) as plain immutable values with no behaviour of its own.
 */
package com.android.safeway.andwallet.model

/**
 * All 37 properties are nullable and default to null, so a caller can build an instance from any
 * subset, and a missing field reads as null rather than failing. Timestamps and times stay
 * unparsed strings, and charges are Doubles. The data class derives equals, hashCode, toString and
 * copy from every property.
 */
data class Delivery(
    val alertBasketSize: Int? = null,
    val capacityPool: String? = null,
    val customerType: String? = null,
    val dayOfWeek: String? = null,
    val deliveryCharge: Double? = null,
    val deliveryChargeUPC: String? = null,
    val deliveryFeeWaived: Boolean? = null,
    val deliveryType: String? = null,
    val displayEndTS: String? = null,
    val displayExpiryTS: String? = null,
    val displayStartTS: String? = null,
    val dropByTime: String? = null,
    val fulfillmentVendor: String? = null,
    val masterSlotId: String? = null,
    val maxDeliveries: Int? = null,
    val minimumBasketSize: Int? = null,
    val orderType: String? = null,
    val pickerOption: String? = null,
    val premium: Boolean? = null,
    val reducedDeliveryCharge: Double? = null,
    val reducedDeliveryChargeUPC: String? = null,
    val reservedByCurrentUser: Boolean? = null,
    val serviceLevel: String? = null,
    val serviceType: String? = null,
    val slotAvailabilityTime: String? = null,
    val slotDate: String? = null,
    val slotEndTS: String? = null,
    val slotExpiryTS: String? = null,
    val slotId: String? = null,
    val slotPlan: String? = null,
    val slotStartTS: String? = null,
    val slotType: String? = null,
    val stageByTime: String? = null,
    val storeId: String? = null,
    val tillByTime: String? = null,
    val type: String? = null,
    val userType: String? = null
)
