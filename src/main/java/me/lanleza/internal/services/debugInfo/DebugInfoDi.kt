/*
 * Registers DebugInfoManagerImpl in the DI container as the single DebugInfoManager instance.
 */
package me.lanleza.internal.services.debugInfo

import me.lanleza.internal.di.getDi

internal fun initializeDebugInfoDi() {
    getDi().registerSingleton<DebugInfoManager> {
        DebugInfoManagerImpl()
    }
}
