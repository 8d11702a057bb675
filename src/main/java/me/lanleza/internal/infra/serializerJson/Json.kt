package me.lanleza.internal.infra.serializerJson

import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

/**
 * The one JSON format of the library: server responses may carry keys the models don't declare,
 * and absent or null values fall back to the models' defaults.
 */
internal val json: Json = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    isLenient = true
    explicitNulls = false
}

/**
 * Decodes this JSON text as a value of [type]; throws when it does not fit.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> String.parseAsJson(type: KType): T = json.decodeFromString(serializer(type), this) as T

internal inline fun <reified T> String.parseAsJson(): T = parseAsJson(typeOf<T>())

@JvmName("parseJsonString")
internal fun <T> parseAsJson(string: String, type: KType): T = string.parseAsJson(type)

@JvmName("parseJsonStringReified")
internal inline fun <reified T> parseAsJson(string: String): T = string.parseAsJson(typeOf<T>())

internal fun String.toJsonableString(): JsonableString = JsonableString(this)

/**
 * The value as a JSON string, the counterpart of [parseAsJson].
 */
internal inline fun <reified T> serializeToJsonString(value: T): String = json.encodeToString(serializer(typeOf<T>()), value)

internal fun JsonElement.serializeToJsonString(): String = json.encodeToString(JsonElement.serializer(), this)

/**
 * Decodes a UTF-8 JSON body as a value of [type]; throws when it does not fit.
 */
internal fun <T> ByteArray.parseAsJson(type: KType): T = decodeToString().parseAsJson(type)

internal inline fun <reified T> ByteArray.parseAsJson(): T = parseAsJson(typeOf<T>())
