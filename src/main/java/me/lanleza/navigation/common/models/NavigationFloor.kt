/*
 * Identifies a floor by its id together with its order value.
 */
package me.lanleza.navigation.common.models

data class NavigationFloor(val id: String, val order: Int)
