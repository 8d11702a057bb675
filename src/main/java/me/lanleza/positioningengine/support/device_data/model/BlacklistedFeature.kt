/*
 * Names two features, positioning and multi-floor positioning, that device data can list.
 */
package me.lanleza.positioningengine.support.device_data.model

enum class BlacklistedFeature {
    POSITIONING,
    MULTI_FLOOR_POSITIONING
}
