/*
 * Fetches the SDK settings of a user's space and keeps the latest ones as a StateFlow. refresh
 * posts the app and device description built by appData to the config service, maps HTTP failures
 * and parse failures to LanlezaError outcomes, and swaps in the new settings only after they
 * parse. Readers of config see the constructor defaults until the first successful refresh. After
 * a failed one they see the last settings that did parse.
 */
package me.lanleza.ipssdk.base.remoteconfig

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.rest.HttpRequestBody
import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.serializerJson.serializeToJsonString
import me.lanleza.internal.infra.utils.core.AuthError
import me.lanleza.internal.infra.utils.core.BuildData
import me.lanleza.internal.infra.utils.core.DeviceIdProvider
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.OsData
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.ParsingError
import me.lanleza.internal.infra.utils.core.ServerError
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.remoteconfig.responses.RemoteConfigResponse

/**
 * Fetches the settings of the user's space from the config service, sending what the service
 * chooses them by ([RemoteConfigAppData]: domain, space, key, app, SDK, device and OS), and puts
 * them in force. Until the first fetch, and when one fails, the settings in force stay.
 */
internal class RemoteConfigManagerImpl(
    private val restService: RestService,
    private val apiProvider: LanlezaApiProvider,
    private val buildData: BuildData,
    private val osData: OsData,
    private val deviceIdProvider: DeviceIdProvider,
    private val sdkType: String,
) : RemoteConfigManager {

    /**
     * This starts from RemoteConfig(), whose parts all carry defaults, so config.value is usable
     * before any fetch. As a StateFlow it skips values equal to the current one, so a refresh that
     * returns the same settings emits nothing.
     */
    private val mutableConfig = MutableStateFlow(RemoteConfig())
    /**
     * Exposed read-only; only refresh writes the settings.
     */
    override val config: StateFlow<RemoteConfig> = mutableConfig

    override suspend fun refresh(user: User): Outcome<RemoteConfig, LanlezaError> {
        // The path is appended as is, so a base of "…/api" gives "…/api/v1/config"; a base ending
        // in a slash would give a doubled slash.
        val url = "${apiProvider.lanlezaApi.sdkConfigUrl}$CONFIG_PATH"
        val response = restService.post {
            url(url)
            // The body is the JSON form of RemoteConfigAppData, which is what the service chooses
            // the settings by.
            body(HttpRequestBody.String(serializeToJsonString(appData(user))))
        }
        val body = response.bodyAsString()
        // A failure is a non-success status, or a success status that comes with no body.
        if (!response.isSuccess || body == null) {
            // Only 401 becomes AuthError. Every other case becomes ServerError with the response
            // code and message, so a 500 gives ServerError(500, …), and a body-less 200 gives
            // ServerError(200, …).
            return Outcome.Failure(if (response.code == 401) AuthError() else ServerError(response.code, response.message))
        }
        // Any exception thrown while parsing the JSON or converting it to RemoteConfig becomes
        // null here, and the method then returns ParsingError with the request URL.
        val newConfig = runCatching { body.parseAsJson<RemoteConfigResponse>().toRemoteConfig() }.getOrNull()
            ?: return Outcome.Failure(ParsingError(url))
        // The settings are replaced only on this path, so every failure return above keeps the
        // settings already in force.
        mutableConfig.value = newConfig
        return Outcome.Success(newConfig)
    }

    /**
     * bundleId and deviceId may be null and are sent as empty strings; every other field is copied
     * from the user, the build data or the OS data.
     */
    private fun appData(user: User) = RemoteConfigAppData(
        ipsDomain = user.domain.value,
        spaceId = user.space.id,
        apiKey = user.apiKey.value,
        appVersionCode = buildData.appVersionCode,
        appVersionName = buildData.appVersionName,
        bundleId = buildData.bundleId.orEmpty(),
        deviceId = deviceIdProvider.deviceId.orEmpty(),
        isSdkDebug = buildData.debug,
        isAppDebug = buildData.appDebug,
        sdkType = sdkType,
        osType = osData.osType,
        osVersion = osData.osVersion,
        osApiLevel = osData.apiLevel,
        sdkVersionName = buildData.versionName,
        sdkVersionCode = buildData.versionCode,
        deviceManufacturer = osData.manufacturer,
        deviceModel = osData.model,
        country = osData.userCountryByNetwork,
        locale = osData.locale,
    )

    private companion object {
        const val CONFIG_PATH = "/v1/config"
    }
}
