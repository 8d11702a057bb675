/*
 * Declares a DI-provided source of the current engine session identifier string.
 */
package me.lanleza.ipssdk.common.services.elog

import me.lanleza.internal.infra.utils.core.DiProvidable

internal interface EngineSessionIdProvider : DiProvidable {
    val engineSessionId: String
}
