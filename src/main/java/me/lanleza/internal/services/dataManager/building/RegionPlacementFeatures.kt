/*
 * Serializable value holding two flags: whether positioning may start, and whether it may stop.
 */
package me.lanleza.internal.services.dataManager.building

import kotlinx.serialization.Serializable

@Serializable
data class RegionPlacementFeatures(
    val canStartPositioning: Boolean,
    val canStopPositioning: Boolean,
)
