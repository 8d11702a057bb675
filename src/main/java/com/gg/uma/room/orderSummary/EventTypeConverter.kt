/*
 * Converts OrderStatusDetailsEntity.Event values to their constant names, not their serialized
 * labels, and back.
 */
package com.gg.uma.room.orderSummary

class EventTypeConverter {

    fun toEvent(value: String): OrderStatusDetailsEntity.Event {
        // Throws for any string that is not exactly a constant name.
        return OrderStatusDetailsEntity.Event.valueOf(value)
    }

    fun fromEvent(value: OrderStatusDetailsEntity.Event): String {
        return value.name
    }
}
