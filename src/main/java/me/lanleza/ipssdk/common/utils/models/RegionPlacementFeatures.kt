/*
 * Serializable implementation of IPSRegionPlacementFeatures that carries two flags, one about
 * starting positioning and one about stopping it.
 */
package me.lanleza.ipssdk.common.utils.models

import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.api.models.IPSRegionPlacementFeatures

@Serializable
class RegionPlacementFeatures(
    override val canStartPositioning: Boolean,
    override val canStopPositioning: Boolean,
) : IPSRegionPlacementFeatures {
    /**
     * Only canStartPositioning appears in this string form.
     */
    override fun toString(): String {
        return "RegionPlacementFeatures(canStartPositioning=$canStartPositioning)"
    }
}
