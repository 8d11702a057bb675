/*
 * Holds optional fulfillment day, type, slot hours and next order date, all as raw strings.
 */
package com.gg.uma.feature.subscriptionsall.model

data class Fulfillment(
    val fulfillmentDay: String? = null,
    val fulfillmentType: String? = null,
    val slotEndHour: String? = null,
    val slotStartHour: String? = null,
    val nextOrderFulfillmentDate: String? = null
)
