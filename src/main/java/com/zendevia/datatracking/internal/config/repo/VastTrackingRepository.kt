/*
 * Resolves a VAST ad model for a playable and caches it in the local config store, keyed by video
 * id and the caller's key. getConfigModels checks the cache first. On a miss it tries the video's
 * own VAST tag through loadVastModel. If that yields nothing, it falls back to sendTrackingEvent,
 * which sends a tracking config request with parameters from buildTrackingParams. In both download
 * paths a ConfigFailure becomes null and a ConfigSuccess is parsed as VAST XML; only non-null
 * models are cached.
 */
package com.zendevia.datatracking.internal.config.repo

import com.zendevia.authentication.Authenticator
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Video
import com.zendevia.common.feed.videoId
import com.zendevia.common.productinfo.ProductInfoProvider
import com.zendevia.common.video.Badge
import com.zendevia.core.vastparser.XmlVastParser
import com.zendevia.core.vastparser.vast.VastModel
import com.zendevia.datatracking.EventTrackingRepository
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.Presentation
import com.zendevia.datatracking.internal.config.local.LocalConfigStore
import com.zendevia.datatracking.internal.config.remote.ConfigDownloadManager
import com.zendevia.datatracking.internal.config.remote.ConfigFailure
import com.zendevia.datatracking.internal.config.remote.ConfigSuccess
import com.zendevia.datatracking.internal.config.remote.TrackingConfigRequest
import com.zendevia.datatracking.internal.config.remote.VastConfigRequest
import com.zendevia.datatracking.internal.utility.toStateName
import com.zendevia.player.common.Playable
import com.zendevia.sessionmanager.SessionManager
import com.zendevia.utility.EnvironmentInfoProvider
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class VastTrackingRepository(
    private val configDownloadManager: ConfigDownloadManager,
    private val xmlVastParser: XmlVastParser,
    productInfoProvider: ProductInfoProvider,
    environmentInfoProvider: EnvironmentInfoProvider,
    private val sessionManager: SessionManager,
    private val embedInstanceId: String,
    private val feedResourceInfoProvider: FeedResourceInfoProvider?,
    private val clientId: String,
    private val presentation: Presentation,
    private val authenticator: Authenticator,
    private val configCache: LocalConfigStore,
    private val guestId: String,
) : EventTrackingRepository {
    /**
     * Product and environment values are read once at construction and reused for every tracking
     * request.
     */
    private val productName = productInfoProvider.getProductName()
    private val productVersion = productInfoProvider.getProductVersion()
    private val osVersion = environmentInfoProvider.getOsVersion()
    private val platform = environmentInfoProvider.getPlatform()
    /**
     * Guards the whole check-cache-then-download sequence, so a second concurrent call waits and
     * then finds the model the first call stored instead of downloading again.
     */
    private val requestMutex = Mutex()

    override suspend fun getConfigModels(playable: Playable, key: String): VastModel? {
        return requestMutex.withLock {
            // The payload must be a FeedElement, or this cast throws before any cache lookup.
            val videoId = (playable.payload as FeedElement).videoId
            // For example, video id "v1" and key "k" give the cache key "v1-k".
            val configKey = "$videoId-$key"

            var model = configCache.models[configKey]

            if (model == null) {
                // The tracking request is sent only when loadVastModel returns null.
                model = supervisorScope {
                    loadVastModel(playable) ?: sendTrackingEvent(playable, key, videoId)
                }

                // Null results are not cached, so a later call with the same key downloads again.
                if (model != null) {
                    configCache.models[configKey] = model
                }
            }

            return@withLock model
        }
    }

    /**
     * Returns null without downloading unless the payload is a Video with an AD badge and a
     * non-empty vastTag; a null tag becomes empty through orEmpty and is skipped the same way.
     */
    internal suspend fun loadVastModel(playable: Playable): VastModel? {
        return (playable.payload as FeedElement)
            .let { it as? Video }
            ?.takeIf { it.badge == Badge.AD }
            ?.vastTag
            .orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let { vastTag ->
                val result = configDownloadManager.download(VastConfigRequest(vastTag))
                when (result) {
                    is ConfigFailure -> {
                        null
                    }

                    is ConfigSuccess -> {
                        xmlVastParser.parse(result.xml)
                    }
                }
            }
    }

    /**
     * Fetches a refreshed token on every call. The returned map is mutable so optional entries can
     * be added after the fixed ones.
     */
    suspend fun buildTrackingParams(
        playable: Playable,
        key: String
    ): MutableMap<String, String?> {
        val token = authenticator.getRefreshedToken()

        val trackingParams = mutableMapOf<String, String?>(
            "embed_instance_id" to embedInstanceId,
            "format" to "vast",
            "video_id" to playable.id,
            "variant" to playable.variant,
            "external" to "false",
            "session_id" to sessionManager.session,
            "duration" to playable.duration.toString(),
            "_user_id" to token.userId,
            "platform" to platform,
            "product" to productName,
            "product_version" to productVersion,
            "os_version" to osVersion,
            "_visitor_id" to guestId,
            "autoplay" to playable.autoplay.toString(),
            "oauth_app_uid" to clientId,
            "play_trigger" to playable.playTriggerType.value,
            "context" to feedResourceInfoProvider?.feedType.orEmpty(),
            "video_play_id" to key,
            "guest_id" to guestId,
        )

        // Autoplay adds a presentation entry and sets the context type to "embed_grid". Otherwise
        // the context type is "embed_player" and no presentation entry is added.
        val appContextType = if (playable.autoplay) {
            trackingParams["presentation"] = presentation.key
            "embed_grid"
        } else {
            "embed_player"
        }

        trackingParams["app_context_type"] = appContextType

        // Channel and playlist ids are added only when the provider exists and the id is non-null;
        // otherwise the key is absent, not null.
        feedResourceInfoProvider?.channelId?.let { trackingParams["_channel_id"] = it }
        feedResourceInfoProvider?.playlistId?.let { trackingParams["_playlist_id"] = it }
        // Layout entries are added only when toStateName yields a name for the state.
        playable.initialVideoPlayerLayoutState()
            .toStateName()
            ?.let {
                trackingParams["initial_player_layout"] = it
            }

        playable.currentVideoPlayerLayoutState()
            .toStateName()
            ?.let {
                trackingParams["player_layout"] = it
            }

        return trackingParams
    }

    /**
     * Sends the parameters with the video id as a tracking config request and parses the returned
     * XML. A failed download gives null, which leaves the caller with nothing to cache.
     */
    internal suspend fun sendTrackingEvent(
        playable: Playable,
        key: String,
        videoId: String,
    ): VastModel? {
        val trackingParams = buildTrackingParams(playable, key)

        return when (val result = configDownloadManager.download(TrackingConfigRequest(videoId, trackingParams))) {
            is ConfigFailure -> {
                null
            }

            is ConfigSuccess -> {
                xmlVastParser.parse(result.xml)
            }
        }
    }
}
