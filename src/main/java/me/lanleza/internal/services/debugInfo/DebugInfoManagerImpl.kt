package me.lanleza.internal.services.debugInfo

import java.util.concurrent.ConcurrentHashMap

internal class DebugInfoManagerImpl : DebugInfoManager {
    // Null values are kept as absent keys, since the map cannot hold nulls.
    private val values = ConcurrentHashMap<String, Any>()

    override fun put(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    override fun getAll(): Map<String, Any?> = values.toMap()
}
