package me.lanleza.internal.services.cachedDataProvider

import java.util.concurrent.CopyOnWriteArraySet
import kotlin.reflect.KType
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.persistentStorage.PersistentStorage
import me.lanleza.internal.infra.rest.HttpRequestBody
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.serializerJson.json
import kotlinx.serialization.serializer

/**
 * Keeps the data under [id] in [storage] as JSON, so the last fetched value outlives the process;
 * [defaultValue] serves until anything was stored. refresh posts the request and, when the answer
 * decodes as [type], stores it and tells the listeners.
 */
@Suppress("DEPRECATION")
internal class CachedDataProviderImpl<T>(
    override val id: String,
    private val restService: RestService,
    private val storage: PersistentStorage,
    private val networkManager: NetworkManager,
    override val type: KType,
    private val defaultValue: T,
) : CachedDataProvider<T> {
    private val listeners = CopyOnWriteArraySet<DataListener<T>>()

    @Suppress("UNCHECKED_CAST")
    override val data: T
        get() = storage.getString(id, null)
            ?.let { stored -> runCatching { json.decodeFromString(serializer(type), stored) as T }.getOrNull() }
            ?: defaultValue

    override suspend fun refresh(url: String, requestBody: HttpRequestBody) {
        if (!networkManager.isConnected().value) {
            return
        }
        val response = restService.post {
            url(url)
            body(requestBody)
        }
        val body = response.bodyAsString()
        if (!response.isSuccess || body == null) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val newData = runCatching { json.decodeFromString(serializer(type), body) as T }.getOrNull() ?: return
        storage.putString(id, body)
        listeners.forEach { it.onDataChanged(newData) }
    }

    override fun addListener(listener: DataListener<T>) {
        listeners.add(listener)
    }

    override fun removeListener(listener: DataListener<T>) {
        listeners.remove(listener)
    }
}
