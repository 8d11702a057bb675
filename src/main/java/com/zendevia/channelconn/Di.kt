/*
 * Wires livestream channel features into DI modules so that they all read from and write to one
 * WebSocket-backed ChannelConnection. A service-level module holds a single UsernameStorage. The
 * full scoped module builds one ChannelConnection per module instance and binds it as
 * MessageObservable, MessageSender and LivestreamWebSocketController. Every feature data source is
 * then built on those bindings, and the poll, question, giveaway and product sources also share
 * one EntityRepository. The light module uses factories instead: it caches one connection per
 * livestream id and exposes only the observable, controller and status source.
 */
package com.zendevia.channelconn

import androidx.annotation.VisibleForTesting
import com.zendevia.channelconn.announcement.LivestreamAnnouncementDataSource
import com.zendevia.channelconn.chat.LivestreamChatDataSource
import com.zendevia.channelconn.giveaway.LivestreamGiveawayDataSource
import com.zendevia.channelconn.heart.LivestreamHeartDataSource
import com.zendevia.channelconn.internal.ChannelConnection
import com.zendevia.channelconn.internal.MessageObservable
import com.zendevia.channelconn.internal.MessageSender
import com.zendevia.channelconn.internal.announcement.AnnouncementDataSourceImpl
import com.zendevia.channelconn.internal.chat.ChatDataSourceImpl
import com.zendevia.channelconn.internal.entity.EntityRepository
import com.zendevia.channelconn.internal.giveaway.GiveawayDataSourceImpl
import com.zendevia.channelconn.internal.heart.HeartDataSourceImpl
import com.zendevia.channelconn.internal.pinmessage.PinMessageDataSourceImpl
import com.zendevia.channelconn.internal.poll.PollDataSourceImpl
import com.zendevia.channelconn.internal.product.ProductDataSourceImpl
import com.zendevia.channelconn.internal.question.QuestionConverter
import com.zendevia.channelconn.internal.status.StatusConverter
import com.zendevia.channelconn.internal.streamer.StreamerConverter
import com.zendevia.channelconn.internal.username.UsernameDataSourceImpl
import com.zendevia.channelconn.internal.username.UsernameStorage
import com.zendevia.channelconn.internal.viewcount.ViewerCountDataSourceImpl
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageDataSource
import com.zendevia.channelconn.poll.LivestreamPollDataSource
import com.zendevia.channelconn.product.LivestreamProductDataSource
import com.zendevia.channelconn.question.LivestreamQuestionDataSource
import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.channelconn.streamer.LivestreamStreamerDataSource
import com.zendevia.channelconn.username.LivestreamUsernameDataSource
import com.zendevia.channelconn.viewercount.LivestreamViewerCountDataSource
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.network.websocket.WebSocketClientFactory
import com.zendevia.network.websocket.WebSocketConfig

/**
 * Channel name prefix for full connections; createChannelName joins it to the livestream id with a
 * colon.
 */
private const val LIVE_STREAM = "live_stream"
/**
 * Prefix for light connections, so a light and a full connection to the same livestream get
 * different channel names.
 */
private const val LIVE_STREAM_LIGHT = "live_stream_light"

/**
 * UsernameStorage is built from one resolved dependency and is later injected into both
 * ChannelConnection and UsernameDataSourceImpl, so both see the same stored username.
 */
internal val channelConnectionServiceModule: DiModule = module {
    singleProvide(UsernameStorage::class.java) {
        UsernameStorage(provide())
    }
}

/**
 * Declared with a getter, so each read of this property builds a new DiModule, and the singles
 * below belong to that module instance.
 */
@VisibleForTesting
internal val channelConnectorScopedModule: DiModule
    get() = module {
        singleProvide(ChannelConnection::class.java) {

            // These qualifier strings must match bindings registered elsewhere in the scope;
            // resolution of this single depends on all of them.
            val livestreamIdentifier = provide<String>("feedElementId")
            val embedInstanceId = provide<String>("embedInstanceId")
            val webSocketUrl = createWebSocketUrl(
                baseUrl = provide("WEB_SOCKET_BASE_URL_QUALIFIER"),
                guestId = provide("DEVICE_ID_QUALIFIER")
            )

            val channelName = createChannelName(livestreamId = livestreamIdentifier,
                    isLightVersion = false)
            // A compact story block gets a distinct WebSocket instance id, e.g. embedInstanceId
            // "e1" becomes "e1_compact", while the ChannelConnection itself still receives the
            // plain "e1".
            val isInCompactStoryBlock = provide<Boolean>("isInCompactStoryBlockQualifier")
            val instancePrefix = if (isInCompactStoryBlock) "${embedInstanceId}_compact" else embedInstanceId
            val webSocketConfig = WebSocketConfig(instanceId = instancePrefix, url = webSocketUrl, isLocal = false)
            val webSocketClient = WebSocketClientFactory.create(webSocketConfig, channelName)

            ChannelConnection(
                embedInstanceId = embedInstanceId,
                webSocketClient = webSocketClient,
                usernameStorage = provide(),
            )
        }
        // MessageObservable, MessageSender and LivestreamWebSocketController all resolve to the
        // ChannelConnection single. ChannelConnection must therefore implement all three, and
        // sending and observing share one socket.
        singleProvide(MessageObservable::class.java) {
            provide<ChannelConnection>()
        }
        singleProvide(MessageSender::class.java) {
            provide<ChannelConnection>()
        }
        singleProvide(LivestreamWebSocketController::class.java) {
            provide<ChannelConnection>()
        }
        singleProvide(LivestreamStatusDataSource::class.java) {
            StatusConverter(
                    messageObservable = provide(),
            )
        }
        singleProvide(LivestreamViewerCountDataSource::class.java) {
            ViewerCountDataSourceImpl(
                messageObservable = provide(),
            )
        }
        // The username source is the only one here that combines sending with the shared
        // UsernameStorage.
        singleProvide(LivestreamUsernameDataSource::class.java) {
            UsernameDataSourceImpl(
                messageObservable = provide(),
                messageSender = provide(),
                usernameStorage = provide(),
            )
        }
        singleProvide(LivestreamChatDataSource::class.java) {
            ChatDataSourceImpl(
                messageObservable = provide(),
                messageSender = provide(),
            )
        }
        singleProvide(LivestreamPinMessageDataSource::class.java) {
            PinMessageDataSourceImpl(
                messageObservable = provide(),
            )
        }
        singleProvide(LivestreamHeartDataSource::class.java) {
            HeartDataSourceImpl(
                    messageObservable = provide(),
                    messageSender = provide(),
            )
        }
        // A single EntityRepository is shared by the poll, question, giveaway and product sources,
        // so they work from the same entity state.
        singleProvide(EntityRepository::class.java) {
            EntityRepository(
                messageObservable = provide(),
                messageSender = provide(),
            )
        }
        singleProvide(LivestreamPollDataSource::class.java) {
            PollDataSourceImpl(
                    messageObservable = provide(),
                    entityRepository = provide(),
            )
        }
        singleProvide(LivestreamQuestionDataSource::class.java) {
            QuestionConverter(
                    messageObservable = provide(),
                    entityRepository = provide(),
            )
        }
        singleProvide(LivestreamGiveawayDataSource::class.java) {
            GiveawayDataSourceImpl(
                    messageObservable = provide(),
                    entityRepository = provide(),
            )
        }
        singleProvide(LivestreamProductDataSource::class.java) {
            // The product source is the only one that also needs a Gson instance from the
            // container.
            ProductDataSourceImpl(
                    messageObservable = provide(),
                    entityRepository = provide(),
                    gson = provide(),
            )
        }
        singleProvide(LivestreamStreamerDataSource::class.java) {
            StreamerConverter(
                    messageObservable = provide(),
            )
        }
        singleProvide(LivestreamAnnouncementDataSource::class.java) {
            AnnouncementDataSourceImpl(
                    messageObservable = provide(),
            )
        }
    }

internal val lightChannelConnectorScopedModule: DiModule
    get() = module {
        // Shared by all factory calls of this module, so each livestream reuses its connection.
        val cachedConnections = mutableMapOf<String, ChannelConnection>()
        // Because this is a factory, it runs on every resolution and receives the caller's
        // parameters. The livestream id comes from those parameters, not from the scope, and
        // checkNotNull throws IllegalStateException if "feedElementId" is absent.
        factoryProvide(ChannelConnection::class.java) { parameters ->
            val livestreamIdentifier = checkNotNull(parameters.getOrNull(String::class.java, "feedElementId"))

            // On a cache hit the stored connection is returned as is, so a later call with the
            // same id but a different scope gets the first connection's embedInstanceId and
            // socket.
            if (livestreamIdentifier in cachedConnections) return@factoryProvide cachedConnections.getValue(livestreamIdentifier)

            val embedInstanceId = provide<String>("embedInstanceId")
            val webSocketUrl = createWebSocketUrl(
                baseUrl = provide("WEB_SOCKET_BASE_URL_QUALIFIER"),
                guestId = provide("DEVICE_ID_QUALIFIER")
            )

            val channelName = createChannelName(livestreamId = livestreamIdentifier, isLightVersion = true)
            // Unlike the full module, there is no compact suffix here; the raw embedInstanceId is
            // used as the instance id.
            val webSocketConfig = WebSocketConfig(instanceId = embedInstanceId, url = webSocketUrl , isLocal = false)
            val webSocketClient = WebSocketClientFactory.create(webSocketConfig, channelName)

            val channelConnection = ChannelConnection(
                embedInstanceId = embedInstanceId,
                webSocketClient = webSocketClient,
                usernameStorage = provide(),
            )

            // The entry is only added after a new connection is built, so the first request for
            // each id creates the socket and later requests reuse it.
            cachedConnections.put(livestreamIdentifier, channelConnection)
            channelConnection
        }
        // Parameters are forwarded so that the feedElementId reaches the ChannelConnection
        // factory; without them the checkNotNull there would fail.
        factoryProvide(MessageObservable::class.java) { parameters ->
            provide<ChannelConnection>(parametersHolder = parameters)
        }
        factoryProvide(LivestreamWebSocketController::class.java) { parameters ->
            provide<ChannelConnection>(parametersHolder = parameters)
        }
        // Status is the only feature source in the light module. It is bound to the cached
        // connection for the livestream id in the given parameters.
        factoryProvide(LivestreamStatusDataSource::class.java) { parameters ->
            StatusConverter(messageObservable = provide<MessageObservable>(parametersHolder = parameters))
        }
    }

/**
 * For example, livestreamId "abc" gives "live_stream_light:abc" when light and "live_stream:abc"
 * otherwise.
 */
private fun createChannelName(livestreamId: String, isLightVersion: Boolean): String {
    return if (isLightVersion) "$LIVE_STREAM_LIGHT:$livestreamId" else "$LIVE_STREAM:$livestreamId"
}

/**
 * The guest id is appended as the only query parameter, e.g. base "B" and guestId "g1" give
 * "B?guest_id=g1". This assumes baseUrl carries no query string, and the value is not URL-encoded.
 */
private fun createWebSocketUrl(baseUrl: String, guestId: String) = "$baseUrl?guest_id=$guestId"
