/*
 * Starts the SDK once and exposes a few picture-in-picture helpers. Inside a lock, init checks the
 * shared SdkStateHolder flag, reads endpoint overrides from the app manifest's meta-data,
 * registers log appenders, then builds the dependency graph in a fixed order: the basic and core
 * modules, the library feature modules, any livestream player modules from the host, and finally
 * the extended module. The mutable trackingLevel and playerVersion fields are exposed to the graph
 * as functions, so later changes reach consumers. The PiP helpers look services up in
 * GlobalDiScope and fall back to an error, a no-op or false when the lookup returns null.
 */
package com.zendevia.sdk

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.zendevia.common.AsteriskNotationFilterMatcher
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.SdkStateHolder
import com.zendevia.common.locale.localeModule
import com.zendevia.common.productinfo.commonServiceModule
import com.zendevia.datatracking.dataTrackingServiceModule
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.hostAppAnalyticsServiceModule
import com.zendevia.authentication.authenticationServiceModule
import com.zendevia.bus.FwBus
import com.zendevia.channelconn.channelConnectionServiceModule
import com.zendevia.cta.ctaFeatureModule
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.functions.module
import com.zendevia.di.functions.startDi
import com.zendevia.di.module.DiModule
import com.zendevia.environmentsettings.environmentSettingsModule
import com.zendevia.error.player.PipEnterError
import com.zendevia.featuretoggle.ToggleHub
import com.zendevia.feed.feedServiceModule
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.firework.FireworkImageLoaderFactory
import com.zendevia.livestream.livestreamServiceModule
import com.zendevia.logger.Logger
import com.zendevia.player.common.GlobalAudioManager
import com.zendevia.player.common.PlayerVersion
import com.zendevia.player.common.analytics.VideoFinishedReporter
import com.zendevia.player.common.pip.PipCommander
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.pip.pipFeatureModule
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.widget.giveaway.giveawayFeatureModule
import com.zendevia.player.common.widget.more.moreFeatureModule
import com.zendevia.player.common.widget.poll.pollFeatureModule
import com.zendevia.player.common.widget.question.questionFeatureModule
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.pager.livestreamplayer.internal.widget.gateway.showroomGatewayFeatureModule
import com.zendevia.player.pager.livestreamplayer.livestreamPlayerFeatureModule
import com.zendevia.sdk.internal.LogAppenderAdapter
import com.zendevia.sdk.internal.SdkComponent
import com.zendevia.sdk.internal.timber.TimberLogAppender
import com.zendevia.shopping.shoppingFeatureModule
import com.zendevia.tracking.TrackingLevel
import com.zendevia.tracking.filter.trackingFilterServiceModule
import com.zendevia.uikit.util.KeyboardUtils
import com.zendevia.uikit.util.impressions.impressionsModule
import com.zendevia.useragent.UserAgentConfigProvider
import com.zendevia.useragent.userAgentServiceModule
import com.zendevia.utility.UniqueIdProvider
import com.zendevia.utility.getApplicationInfoCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object FireworkIoc {

    /**
     * Manifest meta-data keys that can override the build-time endpoints. Each key falls back to
     * the matching BuildConfig value when it is absent or when the app has no meta-data bundle.
     */
    private const val BASE_URL_METADATA_KEY = "fw_base_url"
    private const val PIXEL_BASE_URL_METADATA_KEY = "fw_pixel_base_url"
    private const val WEB_SOCKET_METADATA_KEY = "fw_web_socket"
    internal const val ADS_CONFIG_REDIRECT_RETRIES_COUNT = 5

    internal const val DISK_CACHE_INVALIDATE_TIME_IN_MILLIS = 864_00_00_000L  // 10 days

    /**
     * The graph never receives this value directly; it is read through the
     * TRACKING_LEVEL_QUALIFIER function each time that function is called. A change made after
     * init therefore reaches later readers. The default is ALL.
     */
    internal var trackingLevel: FwTrackingLevel = FwTrackingLevel.ALL
    /**
     * Read lazily through the LIVESTREAM_PLAYER_VERSION_QUALIFIER function, in the same way as
     * trackingLevel.
     */
    internal var playerVersion = FwLivestreamPlayerVersion.V1

    /**
     * Both callbacks run synchronously on the calling thread while the lock is held. onError is
     * used here only for the already-initialized case. If a step throws, the exception propagates
     * and the SDK is not marked initialized.
     */
    fun init(
        fireworkSdkConfig: FireworkSdkConfig,
        onSuccess: (() -> Unit)? = null,
        onError: ((FireworkInitError) -> Unit)? = null
    ) {
        // The check at the top and sdkInitialized() at the end run in one critical section, so two
        // concurrent calls cannot both pass the check and build the graph twice.
        synchronized(this) {
            val sdkStateHolder = SdkStateHolder
            if (sdkStateHolder.isSdkInitialized()) {
                onError?.invoke(FireworkInitError.AlreadyInitializedError)
                return
            }

            val context = fireworkSdkConfig.context
            val appInfo: ApplicationInfo =
                context.getApplicationInfoCompat(PackageManager.GET_META_DATA)
            // metaData is null when the app declares no meta-data, so every read below uses a safe
            // call with an elvis fallback.
            val metaDataBundle = appInfo.metaData

            // The getString default covers a missing key, and the elvis covers a null bundle. For
            // example, with no fw_base_url entry, baseUrl becomes BuildConfig.BASE_URL.
            val baseUrl =
                metaDataBundle?.getString(BASE_URL_METADATA_KEY, BuildConfig.BASE_URL) ?: BuildConfig.BASE_URL
            val pixelBaseUrl =
                metaDataBundle?.getString(PIXEL_BASE_URL_METADATA_KEY, BuildConfig.PIXEL_BASE_URL)
                    ?: BuildConfig.PIXEL_BASE_URL

            val webSocketEndpoint =
                metaDataBundle?.getString(WEB_SOCKET_METADATA_KEY, BuildConfig.WEB_SOCKET) ?: BuildConfig.WEB_SOCKET

            // The host's appender, if given, is registered before the Timber appender, and both
            // are registered before the graph is built.
            fireworkSdkConfig.logAppender?.let { logAppender ->
                Logger.registerAppender(LogAppenderAdapter(logAppender))
            }
            Logger.registerAppender(TimberLogAppender())

            // The resolved baseUrl and pixelBaseUrl feed the basic module, and the config's
            // clientId is passed as oauthAppId for the ToggleHub binding.
            startDi(
                basicModule = createBasicModule(
                    fireworkSdkConfig = fireworkSdkConfig,
                    baseUrl = baseUrl,
                    pixelBaseUrl = pixelBaseUrl,
                    oauthAppId = fireworkSdkConfig.clientId,
                ),
                coreModule = createCoreModule(baseUrl),
                fireworkSdkConfig = fireworkSdkConfig,
                webSocket = webSocketEndpoint
            )
            // The scope is not kept and the job is not awaited, so onSuccess can fire before
            // initIoBlock finishes. It is launched only after startDi returns.
            CoroutineScope(Dispatchers.IO).launch {
                initIoBlock()
            }

            // A host-supplied loader takes precedence. Otherwise a default loader is created here
            // only to invalidate its disk cache.
            val imageLoader: ImageLoader? = fireworkSdkConfig.imageLoaderImpl
            if (imageLoader != null) {
                imageLoader.invalidateDiskCacheIfNeeded()
            } else {
                FireworkImageLoaderFactory.createInstance(context)
                    .invalidateDiskCacheIfNeeded()
            }

            // The flag is set only after every step above has completed, so a throwing step leaves
            // it unset and a later init call can retry.
            sdkStateHolder.sdkInitialized()
            onSuccess?.invoke()
        }
    }

    /**
     * Registers config-derived values, each keyed by class plus a qualifier name. An empty
     * qualifier marks an unqualified binding.
     */
    private fun createBasicModule(
        fireworkSdkConfig: FireworkSdkConfig,
        baseUrl: String,
        pixelBaseUrl: String,
        oauthAppId: String,
    ): DiModule {
        return module {
            singleProvide(Context::class.java, "", contextProvider(fireworkSdkConfig))
            // The SDK's analytics events reach the host app's subscribers registered on FireworkSdk.
            singleProvide(FwBus::class.java, "") { FireworkSdk.analytics }
            // The HOST_APP_IMAGE_LOADER_QUALIFIER binding exists only when the host supplied a
            // loader. Otherwise that qualifier has no binding.
            if (fireworkSdkConfig.imageLoaderImpl != null) {
                singleProvide(
                    ImageLoader::class.java,
                    "HOST_APP_IMAGE_LOADER_QUALIFIER",
                    imageLoaderProvider(fireworkSdkConfig)
                )
            }
            singleProvide(ToggleHub::class.java, "", toggleHubProvider(this, oauthAppId = oauthAppId))
            // javaObjectType keys this binding on the boxed java.lang.Boolean class rather than
            // the primitive boolean class that Boolean::class.java would give. Lookups must use
            // the same class, as must the other Boolean, Int and Long bindings.
            singleProvide(
                clazz = Boolean::class.javaObjectType,
                qualifierName = "IS_STORY_BLOCK_SCOPE_QUALIFIER",
                provider = isStoryBlockScopeProvider
            )
            singleProvide(StoryBlockCompactStateProvider::class.java, "", storyBlockCompactStateProvider)
            singleProvide(String::class.java, "CLIENT_ID_QUALIFIER", clientIdProvider(fireworkSdkConfig))
            singleProvide(
                Int::class.javaObjectType,
                "REDIRECT_COUNT_QUALIFIER",
                redirectCountProvider
            )
            singleProvide(String::class.java, "NABOO_BASE_URL_QUALIFIER", nabooBaseUrlProvider(baseUrl))
            singleProvide(String::class.java, "PIXEL_BASE_URL_QUALIFIER", pixelBaseUrlProvider(pixelBaseUrl))
            singleProvide(Boolean::class.javaObjectType, "AUTO_PLAY_QUALIFIER", autoPlayProvider)
            singleProvide(Boolean::class.javaObjectType, "ENABLE_CACHE_QUALIFIER", enableCacheProvider(fireworkSdkConfig))
            singleProvide(Long::class.javaObjectType, "MAX_CACHE_SIZE_IN_BYTE_QUALIFIER", maxCacheSizeProvider(fireworkSdkConfig))
            singleProvide(Boolean::class.javaObjectType, "CHECKSUM_REQUIRED_QUALIFIER", checksumRequiredProvider(fireworkSdkConfig))
            singleProvide(InternalUserIdProvider::class.java, "", internalUserIdProvider(fireworkSdkConfig, this))
            singleProvide(SdkComponent::class.java, "", sdkComponentProvider(this))
            singleProvide(UserAgentConfigProvider::class.java, "", userAgentConfigProvider(this))
            singleProvide(SubtitleHelper::class.java, "", subtitleHelperProvider(fireworkSdkConfig, this))
            // Unlike the surrounding singleProvide bindings, this factory binding builds a new
            // KeyboardUtils on each request.
            factoryProvide(KeyboardUtils::class.java, "", keyboardUtilsProvider)
            singleProvide(NetworkMonitor::class.java, "", networkMonitorProvider(this))
            singleProvide(AsteriskNotationFilterMatcher::class.java, "", asteriskNotationFilterMatcherProvider)
            singleProvide(Boolean::class.javaObjectType, "MUTE_ON_LAUNCH_QUALIFIER", muteOnLaunchProvider(fireworkSdkConfig))
            singleProvide(GlobalAudioManager::class.java, "", globalAudioManagerProvider(this))
            // Both providers read the current value each time they are invoked
            singleProvide(Function0::class.java, "TRACKING_LEVEL_QUALIFIER") {
                { trackingLevel.toTrackingLevel() }
            }
            singleProvide(Function0::class.java, "LIVESTREAM_PLAYER_VERSION_QUALIFIER") {
                { playerVersion.toPlayerVersion() }
            }
            // HostAppAnalyticsReporter is resolved through provide inside this provider block
            // rather than being passed in from init.
            singleProvide(VideoFinishedReporter::class.java, "") {
                VideoFinishedReporter(
                    provide<HostAppAnalyticsReporter>()
                )
            }
        }
    }

    /**
     * Wraps coreModuleBlock, the only part of the core module that depends on configuration, which
     * is the base URL.
     */
    private fun createCoreModule(
        baseUrl: String,
    ): DiModule {
        return module {
            coreModuleBlock(baseUrl)
        }
    }

    private fun createExtendedModule(fireworkSdkConfig: FireworkSdkConfig, webSocket: String): DiModule {
        val internalUserIdProvider = GlobalDiScope.provide<InternalUserIdProvider>()
        val uniqueIdProvider = GlobalDiScope.provide<UniqueIdProvider>()
        return module {
            extendedModuleBlock(internalUserIdProvider, fireworkSdkConfig, uniqueIdProvider, webSocket)
        }
    }

    private fun startDi(
        basicModule: DiModule,
        coreModule: DiModule,
        fireworkSdkConfig: FireworkSdkConfig,
        webSocket: String,
    ) {
        startDi {
            modules(
                basicModule,
                coreModule,
                impressionsModule,
                localeModule,
                authenticationServiceModule,
                channelConnectionServiceModule,
                commonServiceModule,
                trackingFilterServiceModule,
                dataTrackingServiceModule,
                environmentSettingsModule,
                hostAppAnalyticsServiceModule,
                livestreamServiceModule,
                userAgentServiceModule,
                feedServiceModule,
                pipFeatureModule,
                moreFeatureModule,
                ctaFeatureModule,
                shoppingFeatureModule,
                questionFeatureModule,
                giveawayFeatureModule,
                pollFeatureModule,
                showroomGatewayFeatureModule,
                livestreamPlayerFeatureModule
            )
            // Each host initializer contributes one module. An empty list adds nothing.
            fireworkSdkConfig.livestreamPlayerInitializers.map {
                it.livestreamPlayerModule
            }.let {
                modules(it)
            }
            // Called last inside the builder, so the lookups in createExtendedModule see
            // everything registered above.
            module(createExtendedModule(fireworkSdkConfig, webSocket))
        }
    }

    /**
     * Used as an expression, this when must be exhaustive. A new FwLivestreamPlayerVersion
     * constant will not compile until it gets a branch here, and the same holds for
     * toTrackingLevel.
     */
    private fun FwLivestreamPlayerVersion.toPlayerVersion(): PlayerVersion =
        when (this) {
            FwLivestreamPlayerVersion.V1 -> PlayerVersion.V1
            FwLivestreamPlayerVersion.V2 -> PlayerVersion.V2
        }

    private fun FwTrackingLevel.toTrackingLevel(): TrackingLevel =
        when (this) {
            FwTrackingLevel.ALL -> TrackingLevel.ALL
            FwTrackingLevel.ESSENTIAL_ONLY -> TrackingLevel.ESSENTIAL_ONLY
            FwTrackingLevel.NONE -> TrackingLevel.NONE
        }

    /**
     * A null PipCommander lookup is reported as SdkIsNotInitialized. Otherwise the request and
     * both callbacks are handed to the commander.
     */
    internal fun enterPip(
        onSuccess: ((used: Boolean) -> Unit)?,
        onError: ((PipEnterError) -> Unit)?
    ) {
        val pipCommander: PipCommander? = GlobalDiScope.provideOrNull()
        when {
            pipCommander == null -> {
                onError?.invoke(PipEnterError.SdkIsNotInitialized)
            }

            else -> pipCommander.enterPip(true, onSuccess, onError)
        }
    }

    /**
     * Does nothing when no PipCommander can be resolved.
     */
    internal fun closePip() {
        GlobalDiScope.provideOrNull<PipCommander>()?.closePip()
    }

    /**
     * Returns false when no PipObservable can be resolved, as well as when the observable reports
     * that PiP mode is off.
     */
    internal fun isInPip(): Boolean {
        return GlobalDiScope.provideOrNull<PipObservable>()?.isInPipMode(null) ?: false
    }
}
