package com.belnovel.mobile

import java.util.concurrent.ConcurrentHashMap

/**
 * Finds peripherals by connection type and ID. Each peripheral library registers a builder for
 * its connection type when it starts; types without one give no peripheral.
 */
object PeripheralFactory {

    /**
     * Builds the peripheral of one connection type with the given ID, or null for an unknown ID.
     */
    fun interface PeripheralBuilder {
        fun getPeripheral(id: Int): Peripheral?
    }

    private val builders = ConcurrentHashMap<String, PeripheralBuilder>()

    /**
     * A later builder for the same connection type replaces the earlier one.
     */
    @JvmStatic
    fun addPeripheralBuilder(connectionType: String, builder: PeripheralBuilder) {
        builders[connectionType] = builder
    }

    @JvmStatic
    fun getPeripheral(connectionType: String, id: Int): Peripheral? =
        builders[connectionType]?.getPeripheral(id)
}
