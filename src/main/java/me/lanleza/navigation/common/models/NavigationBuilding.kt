/*
 * Groups a building's floors under its id, keeping the floors in the list's given order.
 */
package me.lanleza.navigation.common.models

internal data class NavigationBuilding(
    val id: String,
    val floors: List<NavigationFloor>
)
