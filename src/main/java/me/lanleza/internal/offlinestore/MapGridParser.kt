/*
 * Declares how raw grid base, metadata and occupancy bytes become map grid data, or an error
 * outcome.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.mapGrid.MapGrid

internal interface MapGridParser {
    fun parseMapGrid(gridBase: ByteArray, metadata: ByteArray, occupancy: ByteArray): Outcome<MapGrid.MapGridData, LanlezaError>
}
