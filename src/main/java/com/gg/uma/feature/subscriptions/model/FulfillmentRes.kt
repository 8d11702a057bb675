package com.gg.uma.feature.subscriptions.model

/**
 * FulfillmentSchedule
 *
 * @property fulfillmentType
 * @property fulfillmentDay
 * @property slotStartHour
 * @property slotEndHour
 * @property nextOrderFulfillmentDate
 **/
data class FulfillmentRes(
    val fulfillmentType: String? = null,
    val fulfillmentDay: String? = null,
    val slotStartHour: String? = null,
    val slotEndHour: String? = null,
    val nextOrderFulfillmentDate: String? = null
)
