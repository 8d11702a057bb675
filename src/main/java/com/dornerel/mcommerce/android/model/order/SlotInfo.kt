/*
 * Gson model for a delivery slot. Times and timestamps stay as raw strings with no parsing here,
 * the charge is a nullable Double and the flags are nullable Booleans, so callers must handle any
 * field being absent.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so code can build a slot with only the fields it needs.
 */
data class SlotInfo(
    @SerializedName("deliveryFeeWaived") val deliveryFeeWaived: Boolean? = null,
    @SerializedName("slotType") val slotType: String? = null,
    @SerializedName("displayStartTS") val displayStartTS: String? = null,
    @SerializedName("editingCutoffDate") val editingCutoffDate: String? = null,
    @SerializedName("deliveryCharge") val deliveryCharge: Double? = null,
    @SerializedName("startTime") val startTime: String? = null,
    @SerializedName("slotId") val slotId: String? = null,
    @SerializedName("endTime") val endTime: String? = null,
    @SerializedName("slotExpiryTS") val slotExpiryTS: String? = null,
    @SerializedName("displayEndTS") val displayEndTS: String? = null,
    @SerializedName("displayExpiryTS") val displayExpiryTS: String? = null,
    @SerializedName("slotPlan") val slotPlan: String? = null,
    @SerializedName("serviceLevel") val serviceLevel: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("premium") val premium: Boolean? = null
)
