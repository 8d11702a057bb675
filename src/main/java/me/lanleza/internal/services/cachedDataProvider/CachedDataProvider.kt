package me.lanleza.internal.services.cachedDataProvider

import kotlin.reflect.KType
import me.lanleza.internal.infra.rest.HttpRequestBody

/**
 * Just don't use it
 */
@Deprecated("Just don't use it")
internal interface CachedDataProvider<T> {
    val id: String
    val data: T
    /**
     * Runtime type of T, needed because T is erased at runtime; the factory supplies it.
     */
    val type: KType

    /**
     * Just don't use it
     */
    suspend fun refresh(url: String, requestBody: HttpRequestBody)

    /**
     * Just don't use it
     */
    fun addListener(listener: DataListener<T>)

    /**
     * Just don't use it
     */
    fun removeListener(listener: DataListener<T>)
}
