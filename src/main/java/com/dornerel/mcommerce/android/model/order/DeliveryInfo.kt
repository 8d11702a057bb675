/*
 * Delivery details of an order, read from JSON by Gson and Serializable so whole instances can be
 * written with Java serialization.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.checkout.Gift
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; missing keys keep these
 * defaults, explicit JSON nulls become null, and nested types must also be Serializable.
 */
data class DeliveryInfo(

    @SerializedName("slotInfo") val slotInfo: SlotInfo? = null,
    @SerializedName("instructions") val instructions: String? = "",
    @SerializedName("deliveryType") val deliveryType: String? = "",
    @SerializedName("locationType") val locationType: String? = "",
    @SerializedName("deliveryDate") val deliveryDate: String? = "",
    @SerializedName("deliveryCharge") val deliveryCharge: String? = "",
    @SerializedName("orderCutOffTime") val orderCutOffTime: String? = "",
    @SerializedName("premium") val premium: Boolean? = null,
    @SerializedName("deliveryDateRange") val deliveryDateRange: DeliveryDateRange? = null,
    @SerializedName("gift") val gift: Gift? = null

) : Serializable
