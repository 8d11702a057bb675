/*
 * Builds CachedDataProviderImpl instances that share this factory's REST service, storage and
 * network manager, while each call supplies its own id, type and default.
 */
package me.lanleza.internal.services.cachedDataProvider

import kotlin.reflect.KType
import kotlin.reflect.typeOf
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.persistentStorage.PersistentStorage
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Just don't use it
 */
@Deprecated("Just don't use it")
internal class CachedDataProviderFactory(private val restService: RestService,
                                         private val storage: PersistentStorage,
                                         private val networkManager: NetworkManager) : DiProvidable {

    /**
     * A new provider is built on every call, so repeating an id does not reuse an earlier
     * instance.
     */
    fun <T> create(id: String, type: KType, defaultValue: T): CachedDataProvider<T> {
        return CachedDataProviderImpl(id, restService, storage, networkManager, type, defaultValue)
    }

    /**
     * Uses typeOf to capture T's full type, generic arguments included, at the call site.
     */
    inline fun <reified T> create(id: String, defaultValue: T): CachedDataProvider<T> {
        return create(id, typeOf<T>(), defaultValue)
    }
}
