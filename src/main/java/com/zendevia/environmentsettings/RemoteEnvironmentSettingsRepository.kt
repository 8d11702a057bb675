/*
 * Loads the environment settings with one GET to settingsUrl and keeps the first parsed answer for
 * every later fetch call. fetch reads the kept result without locking and otherwise enters a
 * mutex, so concurrent first callers share one load. An HTTP failure, a missing body or unreadable
 * JSON gives a Default result from defaultConfig that is not kept, so the next fetch asks the
 * server again. parse fills each field from the answer on its own and falls back to the matching
 * default when that part is missing or of the wrong JSON type.
 */
package com.zendevia.environmentsettings

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.zendevia.environmentsettings.internal.TrackingDefaults
import com.zendevia.environmentsettings.internal.log.EnvironmentSettingsLogWriter
import com.zendevia.network.http.HttpClient
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Reads the environment settings from the SDK's server once and keeps them; until they have been
 * read (or when the server cannot be read) the built-in defaults of [TrackingDefaults] are given.
 * A missing field of the answer takes its default too.
 */
internal class RemoteEnvironmentSettingsRepository(
    private val httpClient: HttpClient,
    private val settingsUrl: String,
    private val logger: EnvironmentSettingsLogWriter = EnvironmentSettingsLogWriter(),
) : EnvironmentSettingsRepository {

    /**
     * Serializes loads so that callers arriving together while nothing is kept wait for one
     * request instead of each sending their own.
     */
    private val mutex = Mutex()

    /**
     * Volatile so that the unlocked read in fetch sees a result written by another thread's load;
     * only Remote results are ever stored here.
     */
    @Volatile
    private var remoteResult: EnvironmentSettingsResult.Remote? = null

    override suspend fun fetch(): EnvironmentSettingsResult = remoteResult ?: mutex.withLock {
        // Checked again under the lock, so a caller that waited while another one loaded returns
        // that kept result without a second request.
        remoteResult ?: load()
    }

    private suspend fun load(): EnvironmentSettingsResult {
        val response = httpClient.get(settingsUrl)
        val body = response.body
        if (!response.isSuccessful || body == null) {
            logger.w("Environment settings not loaded (HTTP ${response.code}), defaults used", throwable = response.error)
            return EnvironmentSettingsResult.Default(defaultConfig())
        }
        return try {
            // parseString throws a JsonParseException subtype on malformed text, and asJsonObject
            // throws IllegalStateException when the root is an array or a primitive; both are
            // caught below. Only this path stores remoteResult.
            EnvironmentSettingsResult.Remote(parse(JsonParser.parseString(body).asJsonObject)).also { remoteResult = it }
        } catch (e: JsonParseException) {
            logger.e("Environment settings could not be read, defaults used", throwable = e)
            EnvironmentSettingsResult.Default(defaultConfig())
        } catch (e: IllegalStateException) {
            logger.e("Environment settings could not be read, defaults used", throwable = e)
            EnvironmentSettingsResult.Default(defaultConfig())
        }
    }

    /**
     * Example: {"event_tracking":{"allow_list":["session:*"]}} gives allowList ["session:*"], and
     * every other field, blockList included, comes from defaults; a section of the wrong type,
     * such as a string, counts as missing.
     */
    private fun parse(root: JsonObject): EnvironmentConfig {
        val defaults = defaultConfig()
        val events = root.objectOrNull("event_tracking")
        val commerce = root.objectOrNull("commerce_tracking")
        val multiStream = root.objectOrNull("multi_stream")
        val defaultCommerce = defaults.commerceTrackingConfig
        return EnvironmentConfig(
            eventTrackingConfig = EventTrackingConfig(
                allowList = events?.strings("allow_list") ?: defaults.eventTrackingConfig.allowList,
                blockList = events?.strings("block_list") ?: defaults.eventTrackingConfig.blockList,
            ),
            commerceTrackingConfig = CommerceTrackingConfig(
                engagementTrackingAllowList = commerce?.strings("engagement_allow_list")
                    ?: defaultCommerce.engagementTrackingAllowList,
                engagementTrackingBlockList = commerce?.strings("engagement_block_list")
                    ?: defaultCommerce.engagementTrackingBlockList,
                engagementTrackingExpirationHours = commerce?.intOrNull("engagement_expiration_hours")
                    ?: defaultCommerce.engagementTrackingExpirationHours,
                trafficSourceExpirationHours = commerce?.intOrNull("traffic_source_expiration_hours")
                    ?: defaultCommerce.trafficSourceExpirationHours,
                trafficSourceAllowList = commerce?.strings("traffic_source_allow_list")
                    ?: defaultCommerce.trafficSourceAllowList,
            ),
            multiStreamConfig = MultiStreamConfig(
                appId = multiStream?.get("app_id")?.takeIf { it.isJsonPrimitive }?.asString
                    ?: defaults.multiStreamConfig.appId,
                layouts = multiStream?.objectOrNull("layouts")?.let(::parseLayouts)
                    ?: defaults.multiStreamConfig.layouts,
            ),
        )
    }

    /**
     * Keys must parse as Int, values must be arrays, and each element needs numeric height and
     * width, while x and y default to 0.0; anything else is dropped. Example:
     * {"2":[{"height":0.5,"width":1},{"width":1}],"two":[]} gives {2=[(0.5, 1.0, 0.0, 0.0)]}. A
     * layouts object with nothing valid yields an empty map, which replaces the defaults.
     */
    private fun parseLayouts(layouts: JsonObject): Map<Int, List<MultiStreamConfigLayout>> =
        layouts.entrySet().mapNotNull { (count, value) ->
            val hosts = count.toIntOrNull() ?: return@mapNotNull null
            // The labelled returns inside this inner lambda drop only the one element, not the
            // whole host count.
            val list = (value as? JsonArray)?.mapNotNull { element ->
                val layout = element as? JsonObject ?: return@mapNotNull null
                MultiStreamConfigLayout(
                    height = layout.doubleOrNull("height") ?: return@mapNotNull null,
                    width = layout.doubleOrNull("width") ?: return@mapNotNull null,
                    xAxis = layout.doubleOrNull("x") ?: 0.0,
                    yAxis = layout.doubleOrNull("y") ?: 0.0,
                )
            } ?: return@mapNotNull null
            hosts to list
        }.toMap()

    /**
     * Null when the key is missing or holds a non-object, JSON null included.
     */
    private fun JsonObject.objectOrNull(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    /**
     * Non-primitive entries are skipped; numbers and booleans are kept in their string form.
     */
    private fun JsonObject.strings(name: String): List<String>? =
        get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.stringOrNull() }

    /**
     * Only numeric primitives pass, so a quoted "24" counts as missing and takes the default.
     */
    private fun JsonObject.intOrNull(name: String): Int? =
        get(name)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt

    private fun JsonObject.doubleOrNull(name: String): Double? =
        get(name)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble

    private fun JsonElement.stringOrNull(): String? = takeIf { it.isJsonPrimitive }?.asString

    companion object {
        /**
         * The built-in settings.
         */
        @Suppress("UNCHECKED_CAST")
        fun defaultConfig(): EnvironmentConfig = EnvironmentConfig(
            eventTrackingConfig = TrackingDefaults.eventTrackingConfig,
            commerceTrackingConfig = TrackingDefaults.commerceTrackingConfig,
            multiStreamConfig = MultiStreamConfig(
                appId = "",
                layouts = TrackingDefaults.multiStreamLayouts as Map<Int, List<MultiStreamConfigLayout>>,
            ),
        )
    }
}
