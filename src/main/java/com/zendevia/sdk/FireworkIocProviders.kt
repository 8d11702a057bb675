package com.zendevia.sdk

import android.content.Context
import com.zendevia.authentication.AuthenticatorConfigProvider
import com.zendevia.common.AsteriskNotationFilterMatcher
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.productinfo.ProductInfoProvider
import com.zendevia.datatracking.commerce.trafficsource.TrafficSourceRepository
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.module.DiModule
import com.zendevia.featuretoggle.ToggleHub
import com.zendevia.gson.Gson
import com.zendevia.imageloading.ImageLoader
import com.zendevia.network.http.HttpClient
import com.zendevia.player.common.GlobalAudioManager
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.sdk.internal.SdkComponent
import com.zendevia.sessionmanager.SessionManager
import com.zendevia.sessionmanager.internal.DefaultSessionManager
import com.zendevia.sessionmanager.internal.UUIDGenerator
import com.zendevia.storage.CacheWindowManager
import com.zendevia.storage.KeyValueStorage
import com.zendevia.uikit.util.KeyboardUtils
import com.zendevia.useragent.UserAgentConfigProvider
import com.zendevia.utility.EnvironmentInfoProvider
import com.zendevia.utility.TimeHelper
import com.zendevia.utility.UniqueIdProvider
import com.zendevia.utility.internal.AndroidEnvironmentInfoProvider
import com.zendevia.utility.internal.UuidProvider

/*
 * The providers of the bindings that FireworkIoc registers when the SDK starts. Those that read
 * other bindings resolve them from the module when they are first requested.
 */

internal fun contextProvider(fireworkSdkConfig: FireworkSdkConfig): (ParametersHolder) -> Context =
    { fireworkSdkConfig.context }

internal fun imageLoaderProvider(fireworkSdkConfig: FireworkSdkConfig): (ParametersHolder) -> ImageLoader? =
    { fireworkSdkConfig.imageLoaderImpl }

internal fun toggleHubProvider(module: DiModule, oauthAppId: String): (ParametersHolder) -> ToggleHub =
    { ToggleHub(oauthAppId = oauthAppId) }

// The global scope is not a story block's; a story block's scope binds true under this qualifier.
internal val isStoryBlockScopeProvider: (ParametersHolder) -> Boolean = { false }

internal val storyBlockCompactStateProvider: (ParametersHolder) -> StoryBlockCompactStateProvider =
    { StoryBlockCompactStateProvider(isInCompactStoryBlockView = false) }

internal fun clientIdProvider(fireworkSdkConfig: FireworkSdkConfig): (ParametersHolder) -> String =
    { fireworkSdkConfig.clientId }

internal val redirectCountProvider: (ParametersHolder) -> Int = { FireworkIoc.ADS_CONFIG_REDIRECT_RETRIES_COUNT }

internal fun nabooBaseUrlProvider(baseUrl: String): (ParametersHolder) -> String = { baseUrl }

internal fun pixelBaseUrlProvider(pixelBaseUrl: String): (ParametersHolder) -> String = { pixelBaseUrl }

internal val autoPlayProvider: (ParametersHolder) -> Boolean = { true }

internal fun enableCacheProvider(fireworkSdkConfig: FireworkSdkConfig): (ParametersHolder) -> Boolean =
    { fireworkSdkConfig.enableCache }

internal fun maxCacheSizeProvider(fireworkSdkConfig: FireworkSdkConfig): (ParametersHolder) -> Long =
    { fireworkSdkConfig.maxCacheSizeInBytes }

internal fun checksumRequiredProvider(fireworkSdkConfig: FireworkSdkConfig): (ParametersHolder) -> Boolean =
    { fireworkSdkConfig.checksumRequired }

internal fun muteOnLaunchProvider(fireworkSdkConfig: FireworkSdkConfig): (ParametersHolder) -> Boolean =
    { fireworkSdkConfig.muteOnLaunch }

internal fun internalUserIdProvider(
    fireworkSdkConfig: FireworkSdkConfig,
    module: DiModule,
): (ParametersHolder) -> InternalUserIdProvider = {
    InternalUserIdProvider(
        storage = module.provide(),
        uniqueIdProvider = module.provide(),
        clientId = fireworkSdkConfig.clientId,
    )
}

internal fun sdkComponentProvider(module: DiModule): (ParametersHolder) -> SdkComponent = {
    SdkComponent(
        context = module.provide(),
        idGenerator = module.provide<UniqueIdProvider>(),
        trafficSourceRepository = module.provide<TrafficSourceRepository>(),
    )
}

// The user agent names the product as the product info gives it.
internal fun userAgentConfigProvider(module: DiModule): (ParametersHolder) -> UserAgentConfigProvider = {
    val productInfoProvider: ProductInfoProvider = module.provide()
    object : UserAgentConfigProvider {
        override val productName: String = productInfoProvider.getProductName()
        override val productVersion: String = productInfoProvider.getProductVersion()
    }
}

internal fun subtitleHelperProvider(
    fireworkSdkConfig: FireworkSdkConfig,
    module: DiModule,
): (ParametersHolder) -> SubtitleHelper = {
    SubtitleHelper(fireworkSdkConfig.context, module.provide())
}

internal val keyboardUtilsProvider: (ParametersHolder) -> KeyboardUtils = { KeyboardUtils() }

internal fun networkMonitorProvider(module: DiModule): (ParametersHolder) -> NetworkMonitor =
    { NetworkMonitor(module.provide<Context>()) }

internal val asteriskNotationFilterMatcherProvider: (ParametersHolder) -> AsteriskNotationFilterMatcher =
    { AsteriskNotationFilterMatcher() }

internal fun globalAudioManagerProvider(module: DiModule): (ParametersHolder) -> GlobalAudioManager =
    { GlobalAudioManager() }

/**
 * The services every part of the SDK shares: JSON, HTTP, storage and the image cache window, the
 * device's environment, the installation id, the session and the clock.
 */
internal fun DiModule.coreModuleBlock(baseUrl: String) {
    singleProvide(Gson::class.java, "") { Gson() }
    singleProvide(HttpClient::class.java, "") { HttpClient() }
    singleProvide(KeyValueStorage::class.java, "") { KeyValueStorage(provide<Context>()) }
    singleProvide(CacheWindowManager::class.java, "") {
        CacheWindowManager(provide(), FireworkIoc.DISK_CACHE_INVALIDATE_TIME_IN_MILLIS)
    }
    singleProvide(EnvironmentInfoProvider::class.java, "") { AndroidEnvironmentInfoProvider(provide<Context>()) }
    singleProvide(UniqueIdProvider::class.java, "") { UuidProvider() }
    singleProvide(String::class.java, "BASE_URL_QUALIFIER") { baseUrl }
    singleProvide(SessionManager::class.java, "") { DefaultSessionManager(UUIDGenerator()) }
    singleProvide(TimeHelper::class.java, "") { TimeHelper() }
    // The token service reads the base url and the client id through this provider.
    singleProvide(AuthenticatorConfigProvider::class.java, "") {
        val url = baseUrl
        val id = provide<String>("CLIENT_ID_QUALIFIER")
        object : AuthenticatorConfigProvider {
            override val baseUrl = url
            override val clientId = id
        }
    }
}

/**
 * The bindings that need the ids resolved once the other modules are in: the device id the
 * trackers and the channel connection send, and the web socket endpoint.
 */
internal fun DiModule.extendedModuleBlock(
    internalUserIdProvider: InternalUserIdProvider,
    fireworkSdkConfig: FireworkSdkConfig,
    uniqueIdProvider: UniqueIdProvider,
    webSocket: String,
) {
    singleProvide(String::class.java, "DEVICE_ID_QUALIFIER") { internalUserIdProvider.getUserId() }
    singleProvide(String::class.java, "WEB_SOCKET_BASE_URL_QUALIFIER") { webSocket }
}

/**
 * Work of the start that may block: the user id is read (and written the first time) from storage.
 */
internal fun initIoBlock() {
    com.zendevia.di.GlobalDiScope.provideOrNull<InternalUserIdProvider>()?.getUserId()
}
