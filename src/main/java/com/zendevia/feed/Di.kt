/*
 * Wires feed loading into the DI graph. feedServiceModule holds one app-wide FullscreenStateHolder
 * and a factory that reads the FeedResource parameter, picks the FeedRequest subclass for its kind
 * and wraps it in a new FeedRepository aimed at the GraphQL endpoint under the NABOO base URL.
 * feedServiceScopedModule gives each scope one FeedRepository by asking the global scope for one
 * with the scope's own FeedResource as the parameter. A missing parameter or an unsupported
 * resource kind produces null instead of a repository.
 */
package com.zendevia.feed

import com.zendevia.authentication.Authenticator
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.di.SHARE_BASE_URL_QUALIFIER
import com.zendevia.common.feed.FeedResource
import com.zendevia.datatracking.NABOO_BASE_URL_QUALIFIER
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.module
import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.feed.internal.remote.channelhashtags.ChannelHashtagsVariables
import com.zendevia.feed.internal.remote.discovery.DiscoveryService
import com.zendevia.feed.internal.remote.dynamiccontent.DynamicContentRequest
import com.zendevia.feed.internal.remote.playlist.PlaylistFeedRemote
import com.zendevia.feed.internal.remote.shareurl.ShareUrlRemote
import com.zendevia.feed.internal.remote.sku.FeedQueryParams
import com.zendevia.network.http.HttpClient
import com.zendevia.viewoptions.LogoConfig

/**
 * Joined to the NABOO base URL with exactly one slash between the two.
 */
private const val GRAPHQL_PATH = "graphql"

/**
 * The feed service: a [FeedRepository] for the [FeedResource] passed as parameter, paging over the
 * SDK's GraphQL endpoint. A resource whose queries are not built resolves to nothing.
 */
val feedServiceModule: DiModule = module {
    // One holder for the whole app: the feeds and players of every embed read and set it.
    singleProvide(FullscreenStateHolder::class.java, "") { FullscreenStateHolder() }
    // A factory, so every call that carries a resource builds a new repository with its own paging
    // state; without a FeedResource parameter it gives null.
    factoryProvide(FeedRepository::class.java, "") { parameters ->
        val feedResource = parameters.getOrNull(FeedResource::class.java, "") ?: return@factoryProvide null
        // Tags entries "Feed:FeedRepository"; this one logger goes to whichever request class is
        // chosen.
        val logger = FeedLogger("FeedRepository")
        val httpClient: HttpClient = provide()
        val authenticator: Authenticator = provide()
        val networkMonitor: NetworkMonitor = provide()
        // The share base URL and the logo config are optional in the graph and get fallbacks here;
        // the HTTP client, authenticator, network monitor and base URL are required.
        val shareBaseUrl: String = provideOrNull(SHARE_BASE_URL_QUALIFIER) ?: ""
        val logoConfig: LogoConfig = provideOrNull() ?: LogoConfig.NoLogo
        val baseUrl: String = provide(NABOO_BASE_URL_QUALIFIER)
        // Each FeedResource kind maps to its own FeedRequest subclass, which supplies the create
        // and page queries; all of them share the same client, authenticator, logger and settings.
        val request = when (feedResource) {
            is FeedResource.Playlist -> PlaylistFeedRemote(
                channelId = feedResource.channelId,
                playlistId = feedResource.playlistId,
                httpClient = httpClient,
                authenticator = authenticator,
                logger = logger,
                shareBaseUrl = shareBaseUrl,
                feedResource = feedResource,
                networkMonitor = networkMonitor,
                logoConfig = logoConfig,
            )
            is FeedResource.DynamicContent -> DynamicContentRequest(
                channelId = feedResource.channelId,
                parameters = feedResource.parameters,
                httpClient = httpClient,
                authenticator = authenticator,
                logger = logger,
                shareBaseUrl = shareBaseUrl,
                feedResource = feedResource,
                networkMonitor = networkMonitor,
                logoConfig = logoConfig,
            )
            is FeedResource.ShareUrl -> ShareUrlRemote(
                url = feedResource.url,
                httpClient = httpClient,
                authenticator = authenticator,
                logger = logger,
                shareBaseUrl = shareBaseUrl,
                feedResource = feedResource,
                networkMonitor = networkMonitor,
                logoConfig = logoConfig,
            )
            is FeedResource.ChannelHashtag -> ChannelHashtagsVariables(
                channelId = feedResource.channelId,
                hashtagFilterExpression = feedResource.hashtagFilterExpression,
                httpClient = httpClient,
                authenticator = authenticator,
                logger = logger,
                shareBaseUrl = shareBaseUrl,
                feedResource = feedResource,
                networkMonitor = networkMonitor,
                logoConfig = logoConfig,
            )
            is FeedResource.Discovery -> DiscoveryService(
                httpClient = httpClient,
                authenticator = authenticator,
                logger = logger,
                shareBaseUrl = shareBaseUrl,
                feedResource = feedResource,
                networkMonitor = networkMonitor,
                logoConfig = logoConfig,
            )
            is FeedResource.Sku -> FeedQueryParams(
                channelId = feedResource.channelId,
                productExtIds = feedResource.productIds,
                httpClient = httpClient,
                authenticator = authenticator,
                logger = logger,
                shareBaseUrl = shareBaseUrl,
                feedResource = feedResource,
                networkMonitor = networkMonitor,
                logoConfig = logoConfig,
            )
            else -> {
                // Any other resource kind is logged and becomes null, which the elvis below
                // returns from the factory.
                logger.e("Feed resource $feedResource is not supported")
                null
            }
        } ?: return@factoryProvide null
        // trimEnd keeps a single slash, so a base of "host/" or "host" both give "host/graphql".
        FeedRepository(request, baseUrl.trimEnd('/') + "/" + GRAPHQL_PATH)
    }
}

/**
 * The feed of a player or story block scope: the [FeedRepository] of the scope's [FeedResource],
 * built by the global [feedServiceModule].
 */
val feedServiceScopedModule: DiModule
    get() = module {
        // Kept once per scope, so every part of a player or story block scope reads and pages the
        // same feed.
        singleProvide(FeedRepository::class.java, "") {
            // The scope's FeedResource becomes the only DI parameter passed to the global factory.
            val feedResource: FeedResource = provide()
            // provideOrNull leaves this null when the global factory gives null, for example for
            // an unsupported resource kind.
            GlobalDiScope.provideOrNull<FeedRepository>(
                parametersHolder = ParametersHolder(listOf(DiParameter(feedResource)))
            )
        }
    }
