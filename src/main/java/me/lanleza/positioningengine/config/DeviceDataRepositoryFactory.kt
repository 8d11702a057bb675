/*
 * Declares the factory contract that builds a DeviceDataRepository from engine credentials, an API
 * provider and a timeout in seconds, and makes it obtainable through dependency injection.
 */
package me.lanleza.positioningengine.config

import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.positioningengine.support.device_data.DeviceDataRepository
import me.lanleza.positioningengine.support.engineManager.PositioningEngineCredentials

internal interface DeviceDataRepositoryFactory : DiProvidable {
    fun createDeviceDataRepository(
        credentials: PositioningEngineCredentials,
        lanlezaApiProvider: LanlezaApiProvider,
        timeout: Double,
    ): DeviceDataRepository

}
