/*
 * Supplies the engine session id by reading it from CoreLogic.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.common.services.elog.EngineSessionIdProvider

internal class EngineSessionIdProviderImpl : EngineSessionIdProvider {
    /**
     * Not cached: each read fetches CoreLogic's current value.
     */
    override val engineSessionId: String
        get() = CoreLogic.engineSessionId
}
