package me.lanleza.ipssdk.base.di

import me.lanleza.internal.infra.di.DependencyInjection

/**
 * Registers one SDK module's services. Subclasses register theirs and then call
 * super.initialize, which records the module as initialized.
 */
abstract class DiModuleInitializer(val name: String) {

    open fun initialize(di: DependencyInjection) {
        synchronized(initializedModules) { initializedModules.add(name) }
    }

    fun isInitialized(): Boolean = synchronized(initializedModules) { name in initializedModules }

    private companion object {
        val initializedModules = mutableSetOf<String>()
    }
}
