package me.lanleza.internal.services.dataManager.mapGrid

/**
 * The map grid payload decodes straight into MapGridData, whose property names are its keys.
 */
internal typealias MapGridResponse = MapGrid.MapGridData

internal fun MapGridResponse.toMapGrid(): MapGrid.MapGridData = this
