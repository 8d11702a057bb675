package me.lanleza.internal.services.dataManager.mapGrid

import me.lanleza.internal.infra.utils.core.DecryptionError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

/**
 * The decryptor of the encrypted map grids. Its key material is not in this tree (see
 * MapGridDecryptorKt), so it decrypts nothing: every call fails with a DecryptionError.
 */
internal class MapGridDecryptorImpl : MapGridDecryptor {
    override fun decrypt(
        data: ByteArray,
        vector: ByteArray,
        tag: ByteArray,
    ): Outcome<MapGrid.MapGridData, LanlezaError> =
        Outcome.Failure(DecryptionError("map grid"))
}
