/*
 * Holds one order slot's data, such as its id, time, fee, service and delivery types, and optional
 * display and reservation details.
 */
package com.dornerel.mcommerce.android.model.slot

/**
 * Only slotId, time, fee, serviceType and deliveryType lack defaults; every field but maxItemCount
 * is mutable.
 */
data class OrderSlotTime(
    var slotId: String,
    var time: String,
    var fee: Double,
    var slotWindow: String? = null,
    var feeWaved: Boolean = false,
    var serviceType: String,
    var deliveryType: String,
    var currentlyReserved: Boolean = false,
    var currentlySavedSelection: Boolean = false,
    var startTime: String? = null,
    var endTime: String? = null,
    var slotType: String? = null,
    var displayStartTime: String? = null,
    var displayEndTime: String? = null,
    var displayCheckoutByTimeTS: String? = null,
    val maxItemCount: Int? = null,
    var type: String? = null,
    var subscriptionDeliveryCharge: Double? = null,
    var premium: Boolean = false,
    var slotTimeDifference : Int = 0,
)
