/*
 * Immutable value object holding a single map identifier string.
 */
package me.lanleza.positioningengine.common

internal data class ActiveMapUpdate(val mapId: String)
