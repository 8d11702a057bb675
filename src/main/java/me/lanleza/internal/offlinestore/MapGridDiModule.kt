/*
 * Registers ConfigManagerImpl as the singleton InternalConfigManager in the shared di container.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.di.di
import me.lanleza.internal.services.config.InternalConfigManager

object MapGridDiModule {

    fun registerDependencies() {
        di.registerSingleton(InternalConfigManager::class, null) {
            ConfigManagerImpl()
        }
    }

}
