package me.lanleza.internal.services.dataManager.mapGrid

import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

/**
 * Turns a fetched map grid payload into MapGridData, reporting failure through the returned
 * Outcome.
 */
internal interface MapGridDecryptor {

    /**
     * Decrypt map grid data
     * @param data - encrypted map grid data
     * @param vector - map grid vector
     * @param tag - map grid tag
     */
    fun decrypt(
        data: ByteArray,
        vector: ByteArray,
        tag: ByteArray,
    ): Outcome<MapGrid.MapGridData, LanlezaError>
}
