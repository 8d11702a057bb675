/*
 * Bundles one position fix: an indoor coordinate, a heading, the building and floor order, and a
 * server timestamp in milliseconds.
 */
package me.lanleza.navigation.common.models

import me.lanleza.internal.services.dataManager.common.IndoorCoordinate

data class NavigationPosition(
    val coordinate: IndoorCoordinate,
    val heading: NavigationHeading,
    val serverTimeMillis: Long,
    val buildingId: String,
    val floorOrder: Int
)
