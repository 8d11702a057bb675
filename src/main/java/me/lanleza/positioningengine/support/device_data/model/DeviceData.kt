/*
 * Holds device settings, an optional predefined data shift and feature list, serializable via
 * kotlinx.serialization.
 */
package me.lanleza.positioningengine.support.device_data.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceData(
    val predefinedDataShift: PredefinedDataShift?,
    val blacklistedFeatures: List<BlacklistedFeature>
) {
    /**
     * Matches the generated data class format; a null shift prints as "null".
     */
    override fun toString(): String = "DeviceData(predefinedDataShift=$predefinedDataShift, blacklistedFeatures=$blacklistedFeatures)"
}
