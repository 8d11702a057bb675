/*
 * Builds the dependency-injection scope for replaying one recorded livestream, keyed by the id of
 * its feed element. One module registers several things: per-play identifiers, the Streamable
 * looked up in the feed element repository, GraphQL-backed replay action and message sources, use
 * cases over those sources, and replay versions of the chat, question, poll, giveaway, product and
 * announcement repositories. Most bindings use singleProvide, so the widgets and ReplayViewModel
 * resolve the same action and message repositories. TimeHelper and the three use cases use
 * factoryProvide instead. ReplayViewModel is reached through a hand-registered factory entry, and
 * the scope then adds shared feature modules.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.datatracking.NABOO_BASE_URL_QUALIFIER
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.common.feed.Streamable
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.scope
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.question.data.datastore.QuestionAnsweredDataStore
import com.zendevia.player.common.widget.question.data.service.QuestionInteractionService
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.widget.question.domain.usecase.ObserveQuestionUseCase
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamEventPayloadBuilder
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayActionsApi
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayActionsRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.messages.LivestreamReplayMessagesApi
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.messages.LivestreamReplayMessagesRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages.LivestreamReplayMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase.LoadReplayCachesUseCase
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase.ProceedReplayEventsPositionUseCase
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase.ResetReplayEventsToPositionUseCase
import com.zendevia.player.pager.livestreamplayer.internal.replay.widget.announcement.data.AnnouncementRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.replay.widget.username.data.UsernameRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.utils.TimeHelper
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.domain.AnnouncementRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.announcementFeatureScopedModule
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.ChatMessagesRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.livestreamChatFeatureScopedModule
import com.zendevia.player.pager.livestreamplayer.internal.widget.gateway.showroomGatewayFeatureScopedModule
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.data.GiveawayEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.poll.data.PollEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.data.HighlightProductEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.data.SoldOutProductEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.question.data.QuestionEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.usernameFeatureScopedModule
import com.zendevia.shopping.shoppingFeatureScopedModule
import java.util.UUID

/**
 * Qualifier under which this scope binds the Boolean value true further down.
 */
const val LIVESTREAM_IS_REPLAY_QUALIFIER = "LIVESTREAM_IS_REPLAY_QUALIFIER"

/**
 * The id is captured by the provider lambdas below; it becomes the feedElementId binding and is
 * the key used to look up the Streamable.
 */
internal fun livestreamReplayScope(streamableId: String): DiScope = scope {

    module {

        // A random UUID bound with singleProvide, so consumers within one scope instance read one
        // play id, while a newly built scope draws another.
        singleProvide(String::class.java, "playId") {
            UUID.randomUUID().toString()
        }

        // Qualified String binding that the repositories below read with provide(qualifier =
        // "feedElementId"); its value is the scope argument.
        singleProvide(String::class.java, "feedElementId") {
            streamableId
        }

        // The safe cast turns an element of another type into null, so a missing element and a
        // non-Streamable one both fail requireNotNull with the same IllegalArgumentException
        // message.
        singleProvide(Streamable::class.java) {
            val feedElementRepository = provide<PlayerFeedElementRepository>()
            val streamable = feedElementRepository.getFeedElementById(streamableId) as? Streamable
            requireNotNull(streamable) { "Streamable FeedElement with id $streamableId not found" }
        }

        // embedInstanceId is not bound in this module, so it has to be resolvable elsewhere when
        // VideoInfo is first requested; feed type, channel and playlist come from
        // FeedResourceInfoProvider.
        singleProvide(VideoInfo::class.java) {
            val streamable = provide<Streamable>()
            val embedInstanceId: String = provide("embedInstanceId")
            val feedResourceInfoProvider = provide<FeedResourceInfoProvider>()
            streamable.toVideoInfo(
                embedInstanceId = embedInstanceId,
                feedType = feedResourceInfoProvider.feedType,
                channelId = feedResourceInfoProvider.channelId,
                playlistId = feedResourceInfoProvider.playlistId,
            )
        }

        // javaObjectType keys the binding on java.lang.Boolean; Boolean::class.java is the
        // primitive boolean class and would give a different key.
        singleProvide(Boolean::class.javaObjectType, LIVESTREAM_IS_REPLAY_QUALIFIER) { true }

        singleProvide<LivestreamLogger> { LivestreamLogger("Replay") }

        // Each request for TimeHelper gets a new instance rather than a shared one.
        factoryProvide<TimeHelper> { TimeHelper() }

        singleProvide<UsernameRepository> { UsernameRepositoryImpl() }

        // Replay announcements are built from the resolved Streamable alone.
        singleProvide<AnnouncementRepository> {
            AnnouncementRepositoryReplayImpl(
                streamable = provide<Streamable>()
            )
        }

        // Trailing slashes are trimmed before the path is appended, so a base of "base/" or "base"
        // both give "base/graphql".
        singleProvide<LivestreamReplayActionsApi> {
            LivestreamReplayActionsApi(
                httpClient = provide(),
                graphqlUrl = provide<String>(NABOO_BASE_URL_QUALIFIER).trimEnd('/') + "/graphql",
            )
        }

        // Shared actions repository: the three use cases, and the chat, question, highlight, poll
        // and giveaway repositories below, all resolve this binding.
        singleProvide<LivestreamReplayActionsRepository> {
            LivestreamReplayActionsRepositoryImpl(
                feedElementId = provide(qualifier = "feedElementId"),
                api = provide<LivestreamReplayActionsApi>()
            )
        }

        // Built the same way as the actions API, against the same base URL and GraphQL path.
        singleProvide<LivestreamReplayMessagesApi> {
            LivestreamReplayMessagesApi(
                httpClient = provide(),
                graphqlUrl = provide<String>(NABOO_BASE_URL_QUALIFIER).trimEnd('/') + "/graphql",
            )
        }

        // Shared messages repository, read by the proceed and load use cases and by the replay
        // chat repository.
        singleProvide<LivestreamReplayMessagesRepository> {
            LivestreamReplayMessagesRepositoryImpl(
                feedElementId = provide(qualifier = "feedElementId"),
                api = provide()
            )
        }

        // Each request builds a new use case, while the repositories it holds are the scope's
        // single instances.
        factoryProvide<ProceedReplayEventsPositionUseCase> {
            ProceedReplayEventsPositionUseCase(
                replayActionsRepository = provide(),
                replayMessagesRepository = provide()
            )
        }

        // Resetting is given only the actions repository; messages are not passed to it.
        factoryProvide<ResetReplayEventsToPositionUseCase> {
            ResetReplayEventsToPositionUseCase(
                replayActionsRepository = provide()
            )
        }

        // Takes both repositories, the same pair as the proceed use case.
        factoryProvide<LoadReplayCachesUseCase> {
            LoadReplayCachesUseCase(
                replayActionsRepository = provide(),
                replayMessagesRepository = provide()
            )
        }

        // Replay chat combines recorded messages with recorded actions from the two shared
        // repositories.
        singleProvide<ChatMessagesRepository> {
            ChatMessagesRepositoryReplayImpl(
                replayMessages = provide(),
                replayActions = provide()
            )
        }

        // Question, sold-out, poll and giveaway repositories each build their own logger with a
        // second tag instead of resolving the plain "Replay" logger bound above.
        singleProvide<QuestionEventsRepository> {
            QuestionEventsRepositoryReplayImpl(
                streamableId = provide(qualifier = "feedElementId"),
                livestreamDetailsRepository = provide<LivestreamDetailsRepository>(),
                actionsRepository = provide<LivestreamReplayActionsRepository>(),
                interactionService = provide<QuestionInteractionService>(),
                dataStore = provide<QuestionAnsweredDataStore>(),
                logger = LivestreamLogger("Replay", "Question")
            )
        }

        // Needs only the stream id and livestream details, not the replay actions.
        singleProvide<SoldOutProductEventsRepository> {
            SoldOutProductEventsRepositoryReplayImpl(
                streamableId = provide(qualifier = "feedElementId"),
                livestreamDetailsRepository = provide(),
                logger = LivestreamLogger("Replay", "SoldOutProduct")
            )
        }

        // Wraps the QuestionEventsRepository binding above, which is the replay implementation in
        // this scope.
        singleProvide<ObserveQuestionUseCase> {
            ObserveQuestionUseCase(
                questionEventsRepository = provide()
            )
        }

        // The view model factory is created once and reused for later builds
        factories[createKey("", ReplayViewModel::class.java)] = object : TypeFactory<ViewModelProvider.Factory> {
            // Null until the first build; it lives on this registered TypeFactory object, so the
            // cache lasts as long as the entry does.
            private var factory: ViewModelProvider.Factory? = null

            // paramsHolder is not read; every build after the first returns the cached factory.
            override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
                factory?.let { return it }
                // The provide() calls inside create run when a ViewModelProvider asks for a model,
                // not when this factory is built, so the bindings are resolved at that point.
                val newFactory = object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // modelClass is not checked, and the result is always a ReplayViewModel
                        // cast to T. eventTracker, the story block providers, pipObservable and
                        // the auto-play qualifier are not bound in this module and must be
                        // resolvable when create runs; LivestreamEventPayloadBuilder is passed
                        // directly, not through the scope.
                        return ReplayViewModel(
                            embedInstanceId = provide("embedInstanceId"),
                            playId = provide("playId"),
                            streamable = provide(),
                            loadReplayCachesUseCase = provide(),
                            proceedReplayEventsPositionUseCase = provide(),
                            resetReplayEventsToPositionUseCase = provide(),
                            highlightProductEventsRepository = provide(),
                            logger = provide(),
                            eventTracker = provide(),
                            eventPayloadBuilder = LivestreamEventPayloadBuilder,
                            timeHelper = provide(),
                            storyBlockCompactStateProvider = provide(),
                            storyBlockObservable = provide(),
                            livestreamDetailsRepository = provide(),
                            pipObservable = provide(),
                            storyBlockAutoPlay = provide("STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER"),
                        ) as T
                    }
                }
                // Stored before returning so that later builds hand back this same instance.
                factory = newFactory
                return newFactory
            }
        }

        // Highlighted products in replay are derived only from the shared actions repository.
        singleProvide<HighlightProductEventsRepository> {
            HighlightProductEventsRepositoryReplayImpl(
                replayActionsRepository = provide()
            )
        }

        // pollInteractedDataStore is not bound in this module and is resolved from elsewhere.
        singleProvide<PollEventsRepository> {
            PollEventsRepositoryReplayImpl(
                feedElementId = provide(qualifier = "feedElementId"),
                livestreamDetailsRepository = provide(),
                pollInteractedDataStore = provide(),
                replayActionsRepository = provide(),
                logger = LivestreamLogger("Replay", "Poll")
            )
        }

        // Same shape as the poll repository but without a data store.
        singleProvide<GiveawayEventsRepository> {
            GiveawayEventsRepositoryReplayImpl(
                feedElementId = provide(qualifier = "feedElementId"),
                livestreamDetailsRepository = provide(),
                replayActionsRepository = provide(),
                logger = LivestreamLogger("Replay", "Giveaway")
            )
        }
    }

    // These feature modules join the same scope alongside the replay bindings above;
    // livestreamChatFeatureScopedModule is called to produce its module, while the others are
    // passed as values.
    module(usernameFeatureScopedModule)
    module(announcementFeatureScopedModule)
    module(livestreamChatFeatureScopedModule())
    module(shoppingFeatureScopedModule)
    module(showroomGatewayFeatureScopedModule)
}
