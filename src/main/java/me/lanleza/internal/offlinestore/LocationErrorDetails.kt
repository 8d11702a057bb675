/*
 * Packages a world coordinate and an error into a callable that, when invoked, builds a map
 * holding the latitude, longitude and error message under fixed keys.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

internal class LocationErrorDetails(
    private val coordinate: WorldCoordinate,
    private val error: LanlezaError
) : () -> Map<String, Any?>
{
    override fun invoke(): Map<String, Any?>
    {
        return mapOf(
            "locationLatitude" to coordinate.latitude,
            "locationLongitude" to coordinate.longitude,
            "errorMessage" to error.message
        )
    }
}
