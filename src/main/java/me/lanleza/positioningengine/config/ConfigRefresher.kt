/*
 * Declares a DI-provided component whose suspending refreshConfig reports success as Unit, or
 * failure as a PositioningEngineError.
 */
package me.lanleza.positioningengine.config

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.positioningengine.common.util.PositioningEngineError

internal interface ConfigRefresher : DiProvidable {

    suspend fun refreshConfig(): Outcome<Unit, PositioningEngineError>

    companion object
}
