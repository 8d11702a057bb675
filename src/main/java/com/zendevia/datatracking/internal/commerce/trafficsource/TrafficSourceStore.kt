/*
 * Stores the whole name-to-source map as one JSON string under a single key. A read of an empty
 * string returns an empty map without parsing. A value that fails to parse is logged, removed and
 * read as empty.
 */
package com.zendevia.datatracking.internal.commerce.trafficsource

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zendevia.datatracking.internal.log.TrackingLogger
import com.zendevia.gson.Gson
import com.zendevia.storage.KeyValueStorage

/**
 * A traffic source parameter (e.g. utm_source) with its value and the time it expires.
 */
internal data class TrafficSource(
    val value: String,
    val expiresAtMillis: Long,
)

/**
 * Keeps the traffic sources, by parameter name, as JSON in the key-value storage.
 */
internal class TrafficSourceStore(
    private val localStorage: KeyValueStorage,
    private val gson: Gson,
    private val trackingLogger: TrackingLogger,
) {
    /**
     * A TypeToken keeps the full generic type, which a plain class literal would lose to erasure,
     * so the values come back as TrafficSource objects.
     */
    private val type = object : TypeToken<Map<String, TrafficSource>>() {}.type

    fun getTrafficSources(): Map<String, TrafficSource> {
        val json = localStorage.getString(TRAFFIC_SOURCES_KEY)
        // An empty string means nothing was saved, so parsing is skipped.
        if (json.isEmpty()) return emptyMap()
        return try {
            // A null parse result is read as no sources, the same as nothing stored.
            gson.fromJson<Map<String, TrafficSource>>(json, type) ?: emptyMap()
        } catch (e: JsonParseException) {
            trackingLogger.e("Stored traffic sources could not be read", throwable = e)
            // Clearing the unreadable value means the next read finds an empty string, so the
            // error is logged once rather than on every read.
            localStorage.clearValue(TRAFFIC_SOURCES_KEY)
            emptyMap()
        }
    }

    /**
     * Replaces the whole stored map; any source missing from the argument is gone afterwards.
     */
    fun saveTrafficSources(trafficSources: Map<String, TrafficSource>) {
        localStorage.setValue(TRAFFIC_SOURCES_KEY, gson.toJson(trafficSources))
    }

    private companion object {
        const val TRAFFIC_SOURCES_KEY = "commerce_traffic_sources"
    }
}
