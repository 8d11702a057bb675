/*
 * Holds the order-status payload that Gson reads from JSON: store and order identifiers,
 * fulfilment flags, messages, links and a lifecycle event. Each property is bound to its JSON key
 * by an annotation, so renaming a property leaves the mapping unchanged.
 */
package com.dornerel.mcommerce.android.model.order.status

import com.gg.uma.feature.orderhistory.model.OrderPageLinks
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so missing keys fall back to null or false. The error property
 * reads the key isError, not error. isSnapV2 defaults to false, but an explicit JSON null still
 * makes it null.
 */
data class OrderStatusDetails(
    @SerializedName("storeNumber")
    val storeNumber: String? = null,
    @SerializedName("urlType")
    val urlType: String? = null,
    @SerializedName("orderNumber")
    val orderNumber: String? = null,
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
    val url: String? = null,
    @SerializedName("isSnapV2")
    val isSnapV2: Boolean? = false,
    @SerializedName("ordersPageLinks")
    val ordersPageLinks: List<OrderPageLinks>? = null,
) {
    /**
     * Gson matches each constant by its annotated name, not its Kotlin name.
     */
    enum class Event {
        @SerializedName("CREATED")
        CREATED,

        /**
         * For example, the string CREATED-AFTER-CUTOFF becomes CREATED_AFTER_CUTOFF.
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

        /**
         * Each wire value here matches its constant's name with hyphens in place of underscores,
         * so a new constant needs its own annotation.
         */
        @SerializedName("TENDER-DECLINE")
        TENDER_DECLINE
    }
}
