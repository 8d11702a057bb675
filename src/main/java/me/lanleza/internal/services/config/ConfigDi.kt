/*
 * Registers one shared InternalConfigManagerImpl as the InternalConfigManager in the dependency
 * container.
 */
package me.lanleza.internal.services.config

import me.lanleza.internal.di.getDi

internal fun initializeConfigDi() {
    getDi().registerSingleton<InternalConfigManager>(null) {
        InternalConfigManagerImpl()
    }
}
