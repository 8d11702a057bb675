/*
 * Registers the base services every module builds on: the application context provider and the
 * persistent storage. The storage gets its preferences file through the container's
 * ContextProvider, so both must be in the same container, with the context provider registered
 * first as written here.
 */
package me.lanleza.ipssdk.base.di

import android.content.Context
import me.lanleza.internal.infra.di.DependencyInjection
import me.lanleza.internal.infra.persistentStorage.PersistentStorage
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.offlinestore.SharedPreferencesStorage
import me.lanleza.ipssdk.base.ContextProviderImpl

/**
 * The base registrations every module needs: the application context and the persistent storage.
 */
fun initializeSdkBaseDi(di: DependencyInjection) {
    di.registerSingleton(ContextProvider::class) { ContextProviderImpl() }
    di.registerSingleton(PersistentStorage::class) {
        // The preferences are opened in MODE_PRIVATE, so only this app's process can read or write
        // them.
        SharedPreferencesStorage(
            di[ContextProvider::class].context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        )
    }
}

/**
 * This is the preferences file name on the device; changing it opens a different, empty file and
 * leaves the stored values behind.
 */
private const val PREFERENCES_NAME = "me.lanleza.ipssdk.preferences"
