/*
 * Turns an SDK region placement into an app placement for the map, choosing its look from whether
 * the region's name matches the selected name. Only a match passes the given color and metadata
 * into AppShape.from; other placements get an empty color and no metadata. Zoom limits always come
 * out null from from().
 */
package com.dornerel.ui.map.abwayfinder.models.region

import com.dornerel.ui.map.abwayfinder.utils.MetersInViewWidth
import me.lanleza.ipssdk.api.models.IPSRegionPlacement

data class AppPlacement private constructor(
    val id: String,
    val floorOrder: Int,
    val name: String,
    val shape: AppShape,
    val icon: AppIcon?,
    val minZoom: MetersInViewWidth?,
    val maxZoom: MetersInViewWidth?,
    val metadata: AppRegionMetadata?
) {
    /**
     * The name shows when there is no icon or the icon's showName flag is set.
     */
    fun shouldShowName(): Boolean {
        return icon == null || icon.showName
    }

    companion object {
        fun from(
            metadata: AppRegionMetadata?,
            placement: IPSRegionPlacement,
            name: String,
            regionSelected: String?,
            color: String
        ): AppPlacement {
            // For example, regionSelected "Lobby" and name "lobby" take this branch.
            return if (isRegionSelected(regionSelected, name)) {
                AppPlacement(
                    id = placement.id,
                    floorOrder = placement.floorOrder,
                    name = name,
                    shape = AppShape.from(placement.shape, color, metadata),
                    icon = metadata?.icon?.toAppIcon(),
                    minZoom = null,
                    maxZoom = null,
                    metadata = metadata
                )
            } else {
                AppPlacement(
                    id = placement.id,
                    floorOrder = placement.floorOrder,
                    name = name,
                    shape = AppShape.from(placement.shape, "", null),
                    icon = metadata?.icon?.toAppIcon(),
                    minZoom = null,
                    maxZoom = null,
                    metadata = metadata
                )
            }
        }

        /**
         * A null selection yields false.
         */
        fun isRegionSelected(regionSelected: String?, name: String) =
            regionSelected?.equals(name, ignoreCase = true) ?: false
    }
}
