package me.lanleza.ipssdk.common.services.elog

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The engine session the remote log entries belong to: its id, and when the positioning session
 * in progress started (epoch milliseconds; null while not positioning).
 */
internal interface EngineSessionDataProvider : DiProvidable {
    val engineSessionId: String

    val positioningSessionStartTimeMillis: Long?
}
