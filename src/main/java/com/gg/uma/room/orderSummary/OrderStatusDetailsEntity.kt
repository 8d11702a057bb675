/*
 * Carries one order's status details, parsed from JSON by Gson and passed between Android
 * components through Parcelize.
 */
package com.gg.uma.room.orderSummary

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only orderNumber has no default, so every instance needs it; the JSON key isError fills the
 * property named error, and message arrives as a list of strings.
 */
@Parcelize
data class OrderStatusDetailsEntity(
    @SerializedName("storeNumber")
    val storeNumber: String? = null,

    @SerializedName("urlType")
    val urlType: String? = null,

    @SerializedName("orderNumber")
    val orderNumber: String,

    @SerializedName("fulfillmentOrderNumber")
    val fulfillmentOrderNumber: String? = null,

    @SerializedName("isDUGArrivalEnabled")
    val isDUGArrivalEnabled: Boolean = false,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("deliveryType")
    val deliveryType: String? = null,

    @SerializedName("serviceType")
    val serviceType: String? = null,

    @SerializedName("banner")
    val banner: String? = null,

    @SerializedName("activeOrder")
    val activeOrder: Boolean? = null,

    @SerializedName("orderEdit")
    val orderEdit: Boolean? = null,

    @SerializedName("isError")
    val error: Boolean = false,

    @SerializedName("event")
    val event: Event? = null,

    @SerializedName("message")
    val message: List<String>? = null,

    @SerializedName("url")
    val url: String? = null

) : Parcelable {

    /**
     * Gson matches JSON values against the serialized labels, which use hyphens, rather than the
     * constant names, which use underscores.
     */
    enum class Event {
        @SerializedName("CREATED")
        CREATED,

        /**
         * For example, the JSON value CREATED-AFTER-CUTOFF becomes CREATED_AFTER_CUTOFF, while
         * EventTypeConverter stores it under the underscore name.
         */
        @SerializedName("CREATED-AFTER-CUTOFF")
        CREATED_AFTER_CUTOFF,

        @SerializedName("DELIVERY-ON-THE-WAY")
        DELIVERY_ON_THE_WAY,

        @SerializedName("DELIVERED")
        DELIVERED,

        @SerializedName("BEHIND-SCHEDULE")
        BEHIND_SCHEDULE,

        @SerializedName("DELIVERY-MISSED")
        DELIVERY_MISSED,

        @SerializedName("PENDING-RESCHEDULE")
        PENDING_RESCHEDULE,

        @SerializedName("PICKED-UP")
        PICKED_UP,

        @SerializedName("PICK-START")
        PICK_START,

        @SerializedName("PACKED")
        PACKED,

        @SerializedName("ENROUTE-TO-PICKUP")
        ENROUTE_TO_PICKUP,

        @SerializedName("PICKING-BEHIND-SCHEDULE")
        PICKING_BEHIND_SCHEDULE,

        @SerializedName("REFUND")
        REFUND,

        @SerializedName("TENDER-DECLINE")
        TENDER_DECLINE,

        /**
         * NONE is a label the JSON can send, separate from an absent event, which leaves the
         * property null.
         */
        @SerializedName("NONE")
        NONE
    }
}
