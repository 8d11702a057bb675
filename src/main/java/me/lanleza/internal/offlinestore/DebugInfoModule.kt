/*
 * Registers a DebugInfoManagerImpl factory as the singleton DebugInfoManager in the shared di
 * container, with null as the second argument.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.di.di
import me.lanleza.internal.services.debugInfo.DebugInfoManager
import me.lanleza.internal.services.debugInfo.DebugInfoManagerImpl

fun registerDebugInfo() {
    di.registerSingleton(DebugInfoManager::class, null) {
        DebugInfoManagerImpl()
    }
}
