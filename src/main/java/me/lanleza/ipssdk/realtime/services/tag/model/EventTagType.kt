/*
 * Models event tag kinds as string-valued types: two fixed singletons and a custom type carrying
 * any string.
 */
package me.lanleza.ipssdk.realtime.services.tag.model

import java.io.Serializable

sealed class EventTagType(open val value: String) : Serializable {

    object ProductScan : EventTagType("productScan")

    object ItemNotFound : EventTagType("itemNotFound")

    data class Custom(override val value: String) : EventTagType(value) {

        override fun toString(): String {
            return "Custom(value=$value)"
        }
    }

    companion object
}

/**
 * Only codes 0 and 1 map to fixed types; every other code yields null.
 */
fun Int.toEventTagType(): EventTagType? =
    when (this) {
        0 -> EventTagType.ProductScan
        1 -> EventTagType.ItemNotFound
        else -> null
    }
