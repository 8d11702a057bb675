/*
 * Maps a nullable order status model from the network layer into the Room entity that stores the
 * order summary, copying each field across. Only two fields get substitutes: a missing order
 * number becomes an empty string and a missing active flag becomes false. The event enum is
 * translated by name.
 */
package com.gg.uma.feature.dashboard.ordersummary.repository

import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.orderSummary.OrderStatusDetailsEntity
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails

/**
 * Converter class to convert other classes to their respective Entity class
 *
 */
class OrderSummaryDbConverter(private val albertsonDataBase: AlbertsonDataBase) {

    /**
     * For converting Orders to their respective EntityClass
     */
    fun convertOrderSummaryToEntityClass(orderStatusDetails: OrderStatusDetails?): OrderStatusDetailsEntity? {
        // A null input skips the whole block through the safe call, so the method returns null.
        // The event enum is matched by name, so a null event becomes "NONE" and then Event.NONE,
        // and a name with no matching constant makes valueOf throw IllegalArgumentException.
        val orderStatusDetailsEntity: OrderStatusDetailsEntity? = orderStatusDetails?.run {
            OrderStatusDetailsEntity(
                storeNumber = storeNumber, urlType = urlType, orderNumber = orderNumber
                    ?: "", fulfillmentOrderNumber = fulfillmentOrderNumber, isDUGArrivalEnabled = isDUGArrivalEnabled,
                phone = phone, deliveryType = deliveryType, serviceType = serviceType, banner = banner, activeOrder = activeOrder ?: false,
                orderEdit = orderEdit, error = error, event = OrderStatusDetailsEntity.Event.valueOf(event?.name ?: EVENT_NONE),
                message = message, url = url
            )
        }
        return orderStatusDetailsEntity
    }

    companion object {
        /**
         * This must match a constant name in OrderStatusDetailsEntity.Event, because it is passed
         * to valueOf as the fallback event name.
         */
        const val EVENT_NONE: String = "NONE"
    }
}
