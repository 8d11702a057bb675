package me.lanleza.ipssdk.api.models

/**
 * What entering or leaving a region placement may do to positioning.
 */
interface IPSRegionPlacementFeatures {
    val canStartPositioning: Boolean
    val canStopPositioning: Boolean
}
