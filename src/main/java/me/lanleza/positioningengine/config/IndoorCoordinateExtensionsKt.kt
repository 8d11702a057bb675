/*
 * Maps a data-manager IndoorCoordinate to the positioning engine's IndoorCoordinate by applying
 * toFloat to x and y.
 */
package me.lanleza.positioningengine.config

import me.lanleza.positioningengine.common.models.IndoorCoordinate

internal fun me.lanleza.internal.services.dataManager.common.IndoorCoordinate.toPositioningIndoorCoordinate(): IndoorCoordinate {
    return IndoorCoordinate(x.toFloat(), y.toFloat())
}
