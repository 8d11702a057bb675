package com.dornerel.pharmacy.di

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.ext.getFullName

/**
 * Pharmacy Feature Koin Context for managing Koin components
 */
object PharmacyKoinContext {
    private var app: KoinApplication? = null
    private var activeModules: List<Module> = emptyList()

    /**
     * Get the Pharmacy KoinApplication instance, or throw if it has not been started.
     */
    fun get(): KoinApplication = app ?: throw IllegalStateException("Pharmacy KoinApplication has not been started")

    /**
     * Start Pharmacy Feature modules and create it's own KoinApplication instance.
     * Calls create a new instance only if the context/modules have changed.
     */
    fun startModules(
        modules: Array<Module>,
        applicationContext: Context? = null
    ): KoinApplication {
        // Uses the application context so the identity check below matches what androidContext
        // registered; falls back to the given context if that is null.
        val ctx = applicationContext?.applicationContext ?: applicationContext

        val existing = app
        if (existing != null) {
            // If the app was started without a context, this lookup throws, and null then matches
            // a null ctx so the app is still reused.
            val currentContext: Context? = try {
                existing.koin.get<Context>()
            } catch (e: Exception) {
                existing.koin._logger.error("Can't get instance for ${Context::class.getFullName()}")
                null
            }
            // Check if context and modules are the same - reuse instance
            if (currentContext === ctx && containsAll(modules)) {
                logIfDebug("startModules used existing KoinApplication")
                return existing
            }
            // Any mismatch closes the old app, so its instances are not carried into the new one.
            stop()
        }
        return createNewKoinApp(ctx, modules)
    }

    private fun containsAll(modules: Array<out Module>): Boolean {
        return modules.all { m -> activeModules.contains(m) }
    }

    private fun createNewKoinApp(
        ctx: Context?,
        modules: Array<out Module>
    ): KoinApplication {
        val newApp = KoinApplication.init()

        val modulesList = modules.toList()

        newApp.apply {
            androidLogger(Level.ERROR)
            ctx?.let { c -> androidContext(c) }
            modules(modulesList)
        }
        // Assigned together under the same lock stop() takes, so the app and its module list
        // change as a pair.
        synchronized(this) {
            app = newApp
            activeModules = modulesList
        }
        return newApp
    }

    /** Stops the KoinApplication instance if it was started. */
    fun stop() {
        synchronized(this) {
            app?.close()
            app = null
            activeModules = emptyList()
            logIfDebug("PharmacyKoinContext stopped")
        }
    }

    private fun logIfDebug(message: String) {
    }

    /**  Get or return null if KoinApplication has not been started. */
    fun getOrNull(): KoinApplication? = app

    /** @return true if Pharmacy KoinApplication has been started. */
    fun isStarted(): Boolean = app != null

}
