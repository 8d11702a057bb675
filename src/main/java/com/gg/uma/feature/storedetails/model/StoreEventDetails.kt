package com.gg.uma.feature.storedetails.model

/**
 * Delivery and closure events of one store, as the store details lookup returns them. Times are
 * ISO date-times; timeZone is the store's zone id, used for times that carry no offset.
 * deliveryDays and closureDays hold one entry per day of the week, Sunday first.
 */
data class StoreEventDetails(
    val timeZone: String? = null,
    val deliveryDays: List<FulfillmentDay>? = null,
    val deliveryDayExceptions: List<FulfillmentDayException>? = null,
    val closureDayExceptions: List<ClosureDayException> = emptyList(),
    val closureDays: List<ClosureDay> = emptyList()
)

/** One regular day of the week: whether the store fulfils that day, and its times. */
data class FulfillmentDay(
    val isOpen: Boolean = false,
    val deliveryTimes: List<DeliveryTime>? = null
)

/** One fulfilment time; isDelivery is false for times that are not delivery times. */
data class DeliveryTime(
    val isDelivery: Boolean = false,
    val startTime: String? = null,
    val endTime: String? = null
)

/** A dated change to the regular delivery days. */
data class FulfillmentDayException(
    val deliveryTime: DeliveryTimeException? = null
)

/** The delivery times that apply from startDate to endDate instead of the regular ones. */
data class DeliveryTimeException(
    override val startDate: String? = null,
    override val endDate: String? = null,
    val deliveryTime: List<DeliveryTime>? = null
) : DateTimeWindow

/** A dated closure, from startDate to endDate. */
data class ClosureDayException(
    override val startDate: String? = null,
    override val endDate: String? = null
) : DateTimeWindow

/** The regular closure of one day of the week, from startTime to endTime. */
data class ClosureDay(
    val isIsClosed: Boolean = false,
    val startTime: String? = null,
    val endTime: String? = null
)

/** A dated event, from startDate to endDate. */
interface DateTimeWindow {
    val startDate: String?
    val endDate: String?
}
