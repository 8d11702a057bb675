/*
 * Declares the remote source of config bytes, fetched by engine short version and user session id,
 * with any failure returned as a PositioningEngineError.
 */
package me.lanleza.positioningengine.config

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.positioningengine.common.util.PositioningEngineError

internal interface RemoteConfigApi : DiProvidable {
    suspend fun fetchConfigBytes(engineShortVersion: String, userSessionId: String): Outcome<ByteArray, PositioningEngineError>
}
