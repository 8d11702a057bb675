/*
 * Contract for turning raw map grid bytes into MapGrid.MapGridData or a LanlezaError.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal interface MapGridParser {
    fun parseMapGrid(data: ByteArray): Outcome<MapGrid.MapGridData, LanlezaError>
}
