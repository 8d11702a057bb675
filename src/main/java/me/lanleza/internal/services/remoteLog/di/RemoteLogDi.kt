/*
 * Sets up the process-wide dependency container for remote logging and wraps it in reified
 * helpers. initializeDi registers singletons for coroutine contexts, REST, network, scheduling,
 * power, time, the SQLite-backed database service and the manager, once per process.
 * initializeDiTest swaps in a container that the caller configures. Every helper goes through the
 * shared di variable, so one of the two initializers must run before any helper is called.
 */
package me.lanleza.internal.services.remoteLog.di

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
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.coroutines.DefaultCoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.remoteLog.EmptyRestRequestReporter
import me.lanleza.internal.services.remoteLog.RemoteLogManager
import me.lanleza.internal.services.remoteLog.database.DatabaseService
import me.lanleza.internal.services.remoteLog.database.DatabaseServiceImpl
import me.lanleza.internal.services.remoteLog.database.RemoteLogDatabase

/**
 * Reading this before either initializer has run throws UninitializedPropertyAccessException.
 */
internal lateinit var di: DependencyInjection

/**
 * The lock together with the isInitialized check means concurrent or repeated calls register only
 * once. Any later call, including one after initializeDiTest, changes nothing.
 */
@Synchronized
internal fun initializeDi(context: Context) {
    if (!::di.isInitialized) {
        di = DependencyInjectionImpl()

        di.registerSingleton(CoroutineContextProvider::class) {
            DefaultCoroutineContextProvider()
        }

        // Creators resolve their own dependencies through di.get when they run, rather than
        // receiving them as parameters.
        di.registerSingleton(RestService::class) {
            RestServiceImpl(
                coroutineContextProvider = di.get(CoroutineContextProvider::class),
                requestsReporter = EmptyRestRequestReporter(),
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

        // The driver opens or creates the named SQLite file with the remote-log schema, whose
        // create step builds both tables in a new file.
        di.registerSingleton(DatabaseService::class) {
            val driver = AndroidSqliteDriver(
                schema = RemoteLogDatabase.schema,
                context = context,
                name = "me.lanleza.internal.services.remoteLog.database"
            )
            DatabaseServiceImpl(
                database = RemoteLogDatabase(driver),
                timeProvider = di.get(TimeProvider::class),
                coroutineContextProvider = di.get(CoroutineContextProvider::class)
            )
        }

        di.registerSingleton(RemoteLogManager::class) {
            RemoteLogManager()
        }
    }
}

/**
 * Replaces di on every call, without the lock or the initialized check, and then runs block on the
 * new container so it can register its own implementations.
 */
internal fun initializeDiTest(block: DependencyInjection.() -> Unit) {
    val diImpl = DependencyInjectionImpl()
    di = diImpl
    block.invoke(diImpl)
}

/**
 * These helpers pass T::class, so callers write registerSingleton<Foo> { ... } or get<Foo>(). The
 * optional named argument selects among several registrations of the same type.
 */
internal inline fun <reified T : DiProvidable> registerSingleton(named: String? = null, noinline creator: () -> T) =
    di.registerSingleton(T::class, named, creator)

internal inline fun <reified T : DiProvidable> registerFactory(named: String? = null, noinline creator: () -> T) =
    di.registerFactory(T::class, named, creator)

internal inline fun <reified T : DiProvidable> unregisterDependency(named: String? = null) =
    di.unregister(T::class, named)

/**
 * Returns the container's Lazy wrapper rather than the instance itself.
 */
internal inline fun <reified T : DiProvidable> inject(): Lazy<T> = di.inject(T::class)

internal inline fun <reified T : DiProvidable> injectOrNull(): Lazy<T?> = di.injectOrNull(T::class)

internal inline fun <reified T : DiProvidable> inject(named: String): Lazy<T> = di.inject(T::class, named)

internal inline fun <reified T : DiProvidable> get(): T = di.get(T::class)

internal inline fun <reified T : DiProvidable> getOrNull(): T? = di.getOrNull(T::class)

internal inline fun <reified T : DiProvidable> get(named: String?): T = di.get(T::class, named)
