package me.lanleza.internal.services.debugInfo

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Collects debug facts of the SDK by name, for the debug info screen and the logs.
 */
internal interface DebugInfoManager : DiProvidable {
    fun put(key: String, value: Any?)
    fun getAll(): Map<String, Any?>
}
