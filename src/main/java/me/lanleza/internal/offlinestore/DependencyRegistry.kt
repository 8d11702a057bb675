/*
 * Builds one process-wide dependency container on the first call to initialize and registers a
 * singleton factory for each infrastructure service: coroutine contexts, REST, network, scheduler,
 * power, time, the remote-log database and RemoteLogManager. Factories that need other services
 * fetch them from the same container through di.get, so RestService gets its
 * CoroutineContextProvider and TimeProvider from it. The Android-bound services capture the
 * Context passed to initialize.
 */
package me.lanleza.internal.offlinestore

import android.content.Context
import com.squareup.sqldelight.android.AndroidSqliteDriver
import me.lanleza.internal.infra.di.DependencyInjection
import me.lanleza.internal.infra.di.DependencyInjectionImpl
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.networkManager.NetworkManagerAndroid
import me.lanleza.internal.infra.powerManager.PowerManager
import me.lanleza.internal.infra.powerManager.PowerManagerAndroid
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.rest.RestServiceImpl
import me.lanleza.internal.infra.scheduler.Scheduler
import me.lanleza.internal.infra.scheduler.SchedulerAndroid
import me.lanleza.internal.infra.utils.android.TimeProviderImpl
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.coroutines.DefaultCoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.remoteLog.EmptyRestRequestReporter
import me.lanleza.internal.services.remoteLog.database.DatabaseService
import me.lanleza.internal.services.remoteLog.database.DatabaseServiceImpl

/**
 * Stays unset until initialize runs, and reading it before then throws
 * UninitializedPropertyAccessException; isInitialized is the only thing preventing a second
 * container from being built.
 */
private lateinit var di: DependencyInjection

// Registers the singletons once; later calls do nothing.
@Synchronized
fun initialize(context: Context) {
    // Because initialize is @Synchronized, this check and the assignment below act as one step, so
    // concurrent first calls still create a single container.
    if (!::di.isInitialized) {
        di = DependencyInjectionImpl()
        di.registerSingleton(CoroutineContextProvider::class) {
            DefaultCoroutineContextProvider()
        }

        di.registerSingleton(RestService::class) {
            RestServiceImpl(
                di.get(CoroutineContextProvider::class),
                EmptyRestRequestReporter(),
                timeProvider = di.get(TimeProvider::class)
            )
        }

        di.registerSingleton(NetworkManager::class) {
            NetworkManagerAndroid(context)
        }

        di.registerSingleton(Scheduler::class) {
            SchedulerAndroid(context)
        }

        di.registerSingleton(PowerManager::class) {
            PowerManagerAndroid(context)
        }

        di.registerSingleton(TimeProvider::class) {
            TimeProviderImpl()
        }

        di.registerSingleton(DatabaseService::class) {
            // The database is opened by this name through the app context, so a different name
            // would open a separate database file with none of the existing rows.
            DatabaseServiceImpl(
                database = DatabaseInterface(
                    AndroidSqliteDriver(
                        DatabaseInterface.Schema,
                        context,
                        "me.lanleza.internal.services.remoteLog.database"
                    )
                ),
                timeProvider = di.get(TimeProvider::class),
                coroutineContextProvider = di.get(CoroutineContextProvider::class)
            )
        }

        di.registerSingleton(RemoteLogManager::class) {
            RemoteLogManager()
        }
    }
}
