/*
 * Defines a serializable data record that ties an id and a name to a RegionShape.
 */
package me.lanleza.internal.services.dataManager.map

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.region.RegionShape

@Serializable
internal data class RestrictedArea(
    val id: String,
    val name: String,
    val shape: RegionShape,
)
