/*
 * Builds the app's per-floor placement of a region from an SDK placement. The region name is
 * matched case-insensitively against the selected name. Only a match passes the supplied color and
 * metadata into its shape; other placements get a shape built with neither. Both branches copy id,
 * floor order, name, icon and metadata the same way and leave both zoom limits null.
 */
package com.dornerel.ui.map.abwayfinder.models.region

import com.dornerel.ui.map.abwayfinder.utils.MetersInViewWidth

import me.lanleza.ipssdk.api.models.IPSRegionPlacement

data class AppRegionPlacement private constructor(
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
     * Without an icon the name is shown; with an icon, its showName flag decides.
     */
    fun shouldShowName() = icon?.showName ?: true

    companion object {
        fun from(
            metadata: AppRegionMetadata?,
            placement: IPSRegionPlacement,
            name: String,
            regionSelected: String?,
            color: String
        ): AppRegionPlacement {
            return if (isRegionSelected(regionSelected, name)) AppRegionPlacement(
                id = placement.id,
                floorOrder = placement.floorOrder,
                name = name,
                shape = AppShape.from(placement.shape, color, metadata),
                icon = metadata?.icon?.toAppIcon(),
                minZoom = null,
                maxZoom = null,
                metadata = metadata
            )
            else AppRegionPlacement(
                id = placement.id,
                floorOrder = placement.floorOrder,
                name = name,
                shape = AppShape.from(placement.shape, null, null),
                icon = metadata?.icon?.toAppIcon(),
                minZoom = null,
                maxZoom = null,
                metadata = metadata
            )
        }

        private fun isRegionSelected(regionSelected: String?, name: String): Boolean {
            // A null selection matches nothing; "Food Court" matches "food court".
            return regionSelected?.equals(name, ignoreCase = true) ?: false
        }

    }
}
