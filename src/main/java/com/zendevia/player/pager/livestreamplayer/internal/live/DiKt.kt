/*
 * Builds the dependency-injection scope for one live (not replay) livestream feed element, keyed
 * by the streamable id passed in. An inline module registers several things: the per-play values,
 * the Streamable and its VideoInfo, the live-side repositories and use cases that wrap the channel
 * data sources, and a cached ViewModelProvider.Factory for LiveViewModel. Shared feature modules
 * are then appended to the same scope. Entries resolve each other through provide, using a
 * qualifier string plus a class as the key. A consumer such as LiveViewModel therefore pulls its
 * dependency graph on demand when its factory creates it.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.channelconn.LivestreamWebSocketController
import com.zendevia.channelconn.announcement.LivestreamAnnouncementDataSource
import com.zendevia.channelconn.channelConnectorScopedModule
import com.zendevia.channelconn.chat.LivestreamChatDataSource
import com.zendevia.channelconn.giveaway.LivestreamGiveawayDataSource
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageDataSource
import com.zendevia.channelconn.poll.LivestreamPollDataSource
import com.zendevia.channelconn.product.LivestreamProductDataSource
import com.zendevia.channelconn.question.LivestreamQuestionDataSource
import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.channelconn.username.LivestreamUsernameDataSource
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.feed.Streamable
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.EventTrackingRepository
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.scope
import com.zendevia.di.scope.DiScope
import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.PlayerVersion
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockEnteredLivestreamController
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.widget.giveaway.data.datastore.GiveawayAnsweredDataStore
import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.common.widget.giveaway.domain.usecase.ObserveGiveawayUseCase
import com.zendevia.player.common.widget.poll.data.datastore.PollInteractedDataStore
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.poll.domain.usecase.ObservePollUseCase
import com.zendevia.player.common.widget.question.data.datastore.QuestionAnsweredDataStore
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.widget.question.domain.usecase.ObserveQuestionUseCase
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamEventPayloadBuilder
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamProgressTracker
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamProgressTrackerImpl
import com.zendevia.player.pager.livestreamplayer.internal.live.streamer.domain.ActiveStreamersRepository
import com.zendevia.player.pager.livestreamplayer.internal.live.streamer.streamerFeatureScopedModule
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.announcement.data.AnnouncementRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.username.data.UsernameRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.utils.TimeHelper
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.announcementFeatureScopedModule
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.domain.AnnouncementRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.ChatMessagesRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.livestreamChatFeatureScopedModule
import com.zendevia.player.pager.livestreamplayer.internal.widget.gateway.showroomGatewayFeatureScopedModule
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.heartFeatureScopedModule
import com.zendevia.player.pager.livestreamplayer.internal.widget.poll.data.PollEventsRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.data.HighlightProductEventsRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.data.SoldOutProductEventsRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.data.UpdateProductEventsRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.UpdateProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.question.data.QuestionEventsRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.data.GiveawayEventsRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.usernameFeatureScopedModule
import com.zendevia.remotelogger.qos.QosReporter
import com.zendevia.shopping.shoppingFeatureScopedModule
import com.zendevia.viewoptions.LogoConfig
import java.util.UUID

/**
 * streamableId is used twice: as the value of the "feedElementId" String and as the lookup id for
 * the Streamable entry. version defaults to PlayerVersion.V1 and is handed to both LiveViewModel
 * and livestreamChatFeatureScopedModule, so both receive the same version for one call of this
 * function.
 */
fun livestreamLiveScope(streamableId: String, version: PlayerVersion = PlayerVersion.V1): DiScope = scope {
    module {
        // A random UUID string is generated when this entry is built, so scopes created by
        // separate calls to this function get different play ids. LiveViewModel and
        // LivestreamProgressTrackerImpl both read it through the "playId" qualifier.
        singleProvide(String::class.java, "playId") {
            UUID.randomUUID().toString()
        }

        // Exposes the raw id under the "feedElementId" qualifier; UsernameRepositoryImpl takes it
        // as its first constructor argument.
        singleProvide(String::class.java, "feedElementId") {
            streamableId
        }

        // The lookup and type check run when this entry is resolved, not when the scope function
        // returns. If the repository returns null or an element that is not a Streamable, the as?
        // cast yields null and an IllegalArgumentException naming the id is thrown. That exception
        // surfaces wherever Streamable is first needed, for example while building VideoInfo or
        // inside the LiveViewModel factory's create.
        singleProvide(Streamable::class.java, "") {
            val streamable = provide<PlayerFeedElementRepository>(
                createKey("", PlayerFeedElementRepository::class.java),
                ParametersHolder()
            ).getFeedElementById(streamableId)
            (streamable as? Streamable) ?: throw IllegalArgumentException(
                "Streamable FeedElement with id $streamableId not found"
            )
        }

        singleProvide(VideoInfo::class.java, "") {
            // Depends on the Streamable entry above, so an unknown or non-streamable id also stops
            // VideoInfo from being built.
            val streamable = provide<Streamable>(createKey("", Streamable::class.java), ParametersHolder())
            // The "embedInstanceId" qualifier is not registered in this inline module, so it has
            // to be resolvable elsewhere in the scope; LiveViewModel also receives the same
            // qualifier directly as embedInstanceId.
            val embedInstanceId = provide<String>(createKey("embedInstanceId", String::class.java), ParametersHolder())
            val feedResourceInfoProvider = provide<FeedResourceInfoProvider>(
                createKey("", FeedResourceInfoProvider::class.java),
                ParametersHolder()
            )
            // Feed type, channel id and playlist id all come from the one
            // FeedResourceInfoProvider, so VideoInfo combines the streamable itself with the feed
            // context this scope runs in.
            streamable.toVideoInfo(
                embedInstanceId = embedInstanceId,
                feedType = feedResourceInfoProvider.feedType,
                channelId = feedResourceInfoProvider.channelId,
                playlistId = feedResourceInfoProvider.playlistId
            )
        }

        // Fixed to false because this scope serves the live stream; anything resolving the
        // "LIVESTREAM_IS_REPLAY_QUALIFIER" Boolean from here gets false.
        singleProvide(Boolean::class.javaObjectType, "LIVESTREAM_IS_REPLAY_QUALIFIER") {
            false
        }

        // Reads isInCompactStoryBlockView when this entry is built and provides that Boolean;
        // LiveViewModel, by contrast, receives the StoryBlockCompactStateProvider itself.
        singleProvide(Boolean::class.javaObjectType, "isInCompactStoryBlockQualifier") {
            provide<StoryBlockCompactStateProvider>(
                createKey("", StoryBlockCompactStateProvider::class.java),
                ParametersHolder()
            ).isInCompactStoryBlockView
        }

        // UsernameRepositoryImpl and LiveViewModel both resolve their logger through this same
        // key.
        singleProvide(LivestreamLogger::class.java, "") {
            LivestreamLogger()
        }

        // Registered with factoryProvide while the surrounding entries use singleProvide; both
        // LiveViewModel and LivestreamProgressTrackerImpl resolve it by this key.
        factoryProvide(TimeHelper::class.java, "") {
            TimeHelper()
        }

        // Binds the username repository to this feed element's id, the channel username data
        // source and the LivestreamLogger entry, in that constructor order.
        singleProvide(UsernameRepository::class.java, "") {
            UsernameRepositoryImpl(
                provide<String>(createKey("feedElementId", String::class.java), ParametersHolder()),
                provide<LivestreamUsernameDataSource>(
                    createKey("", LivestreamUsernameDataSource::class.java),
                    ParametersHolder()
                ),
                provide<LivestreamLogger>(createKey("", LivestreamLogger::class.java), ParametersHolder())
            )
        }

        // The live announcement repository reads only from the channel announcement data source.
        singleProvide(AnnouncementRepository::class.java, "") {
            AnnouncementRepositoryLiveImpl(
                provide<LivestreamAnnouncementDataSource>(
                    createKey("", LivestreamAnnouncementDataSource::class.java),
                    ParametersHolder()
                )
            )
        }

        // The highlight, sold-out and update product repositories each wrap the
        // LivestreamProductDataSource entry. LiveViewModel takes them as three separate arguments,
        // so each kind of product event has its own repository.
        singleProvide(HighlightProductEventsRepository::class.java, "") {
            HighlightProductEventsRepositoryLiveImpl(
                provide<LivestreamProductDataSource>(
                    createKey("", LivestreamProductDataSource::class.java),
                    ParametersHolder()
                )
            )
        }

        singleProvide(SoldOutProductEventsRepository::class.java, "") {
            SoldOutProductEventsRepositoryLiveImpl(
                provide<LivestreamProductDataSource>(
                    createKey("", LivestreamProductDataSource::class.java),
                    ParametersHolder()
                )
            )
        }

        // The ViewModelProvider.Factory is created on the first build and reused afterwards
        val key: Key<LiveViewModel> = createKey("", LiveViewModel::class.java)
        // The map entry is keyed by Key<LiveViewModel>, but it holds a TypeFactory whose product
        // is a ViewModelProvider.Factory. Resolving that key therefore yields the factory to hand
        // to ViewModelProvider, not a LiveViewModel instance.
        factories[key] = object : TypeFactory<ViewModelProvider.Factory> {
            // Null until the first build call; later calls return this stored object instead of
            // creating a new anonymous factory.
            private var factory: ViewModelProvider.Factory? = null

            // paramsHolder is not read; every dependency inside create is resolved with a new
            // empty ParametersHolder instead.
            override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
                factory?.let { return it }
                // create ignores modelClass and always builds a LiveViewModel, so this factory is
                // meant to be asked for LiveViewModel only. For any other class the cast to T is
                // unchecked here, and a ClassCastException would appear only where the result is
                // used as that class.
                return object : ViewModelProvider.Factory {
                    /**
                     * Needed because the LiveViewModel result is cast to the generic T, which the
                     * compiler cannot verify.
                     */
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // Every argument except playerVersion and eventPayloadBuilder is resolved
                        // from the scope at the moment create runs. A resolution failure, such as
                        // the exception from the Streamable entry, therefore appears on create
                        // rather than when build returns the factory. playerVersion is captured
                        // from this function's version parameter, and
                        // LivestreamEventPayloadBuilder is passed as it is, not looked up.
                        return LiveViewModel(
                            playerVersion = version,
                            livestream = provide<Streamable>(
                                createKey("", Streamable::class.java),
                                ParametersHolder()
                            ),
                            videoInfo = provide<VideoInfo>(
                                createKey("", VideoInfo::class.java),
                                ParametersHolder()
                            ),
                            sharedViewModel = provide<PlayerSharedViewModel>(
                                createKey("", PlayerSharedViewModel::class.java),
                                ParametersHolder()
                            ),
                            liveDataSource = provide<LivestreamStatusDataSource>(
                                createKey("", LivestreamStatusDataSource::class.java),
                                ParametersHolder()
                            ),
                            channelConnController = provide<LivestreamWebSocketController>(
                                createKey("", LivestreamWebSocketController::class.java),
                                ParametersHolder()
                            ),
                            updateProductEventsRepository = provide<UpdateProductEventsRepository>(
                                createKey("", UpdateProductEventsRepository::class.java),
                                ParametersHolder()
                            ),
                            activeStreamersRepository = provide<ActiveStreamersRepository>(
                                createKey("", ActiveStreamersRepository::class.java),
                                ParametersHolder()
                            ),
                            usernameRepository = provide<UsernameRepository>(
                                createKey("", UsernameRepository::class.java),
                                ParametersHolder()
                            ),
                            soldOutProductEventsRepository = provide<SoldOutProductEventsRepository>(
                                createKey("", SoldOutProductEventsRepository::class.java),
                                ParametersHolder()
                            ),
                            highlightProductEventsRepository = provide<HighlightProductEventsRepository>(
                                createKey("", HighlightProductEventsRepository::class.java),
                                ParametersHolder()
                            ),
                            logger = provide<LivestreamLogger>(
                                createKey("", LivestreamLogger::class.java),
                                ParametersHolder()
                            ),
                            eventTracker = provide<EventTracker>(
                                createKey("", EventTracker::class.java),
                                ParametersHolder()
                            ),
                            eventPayloadBuilder = LivestreamEventPayloadBuilder,
                            timeHelper = provide<TimeHelper>(
                                createKey("", TimeHelper::class.java),
                                ParametersHolder()
                            ),
                            appAnalyticsReporter = provide<HostAppAnalyticsReporter>(
                                createKey("", HostAppAnalyticsReporter::class.java),
                                ParametersHolder()
                            ),
                            subtitleHelper = provide<SubtitleHelper>(
                                createKey("", SubtitleHelper::class.java),
                                ParametersHolder()
                            ),
                            storyBlockCompactStateProvider = provide<StoryBlockCompactStateProvider>(
                                createKey("", StoryBlockCompactStateProvider::class.java),
                                ParametersHolder()
                            ),
                            storyBlockObservable = provide<StoryBlockObservable>(
                                createKey("", StoryBlockObservable::class.java),
                                ParametersHolder()
                            ),
                            fullscreenStateHolder = provide<FullscreenStateHolder>(
                                createKey("", FullscreenStateHolder::class.java),
                                ParametersHolder()
                            ),
                            storyBlockEnteredLivestreamController = provide<StoryBlockEnteredLivestreamController>(
                                createKey("", StoryBlockEnteredLivestreamController::class.java),
                                ParametersHolder()
                            ),
                            qosReporter = provide<QosReporter>(
                                createKey("", QosReporter::class.java),
                                ParametersHolder()
                            ),
                            audioStateObservable = provide<AudioStateObservable>(
                                createKey("", AudioStateObservable::class.java),
                                ParametersHolder()
                            ),
                            pipObservable = provide<PipObservable>(
                                createKey("", PipObservable::class.java),
                                ParametersHolder()
                            ),
                            logoConfig = provide<LogoConfig>(
                                createKey("", LogoConfig::class.java),
                                ParametersHolder()
                            ),
                            embedInstanceId = provide<String>(
                                createKey("embedInstanceId", String::class.java),
                                ParametersHolder()
                            ),
                            playId = provide<String>(
                                createKey("playId", String::class.java),
                                ParametersHolder()
                            ),
                            observePollUseCase = provide<ObservePollUseCase>(
                                createKey("", ObservePollUseCase::class.java),
                                ParametersHolder()
                            ),
                            observeQuestionUseCase = provide<ObserveQuestionUseCase>(
                                createKey("", ObserveQuestionUseCase::class.java),
                                ParametersHolder()
                            ),
                            progressTracker = provide<LivestreamProgressTracker>(
                                createKey("", LivestreamProgressTracker::class.java),
                                ParametersHolder()
                            ),
                            networkMonitor = provide<NetworkMonitor>(
                                createKey("", NetworkMonitor::class.java),
                                ParametersHolder()
                            ),
                        ) as T
                    }
                }.also { factory = it }
            }
        }

        // The chat repository combines two channel data sources, one for chat messages and one for
        // pinned messages, in that constructor order.
        singleProvide(ChatMessagesRepository::class.java, "") {
            ChatMessagesRepositoryLiveImpl(
                provide<LivestreamChatDataSource>(
                    createKey("", LivestreamChatDataSource::class.java),
                    ParametersHolder()
                ),
                provide<LivestreamPinMessageDataSource>(
                    createKey("", LivestreamPinMessageDataSource::class.java),
                    ParametersHolder()
                )
            )
        }

        // UpdateProductEventsRepositoryImpl wraps the same product data source key as the
        // highlight and sold-out repositories, and LiveViewModel receives it as
        // updateProductEventsRepository.
        singleProvide(UpdateProductEventsRepository::class.java, "") {
            UpdateProductEventsRepositoryImpl(
                provide<LivestreamProductDataSource>(
                    createKey("", LivestreamProductDataSource::class.java),
                    ParametersHolder()
                )
            )
        }

        singleProvide(HighlightProductEventsRepository::class.java, "") {
            HighlightProductEventsRepositoryLiveImpl(
                provide<LivestreamProductDataSource>(
                    createKey("", LivestreamProductDataSource::class.java),
                    ParametersHolder()
                )
            )
        }

        // Wraps the PollEventsRepository entry registered next; LiveViewModel receives this use
        // case as observePollUseCase.
        singleProvide(ObservePollUseCase::class.java, "") {
            ObservePollUseCase(
                provide<PollEventsRepository>(createKey("", PollEventsRepository::class.java), ParametersHolder())
            )
        }

        // Live poll events come from the channel poll data source, paired with
        // PollInteractedDataStore as the second constructor argument.
        singleProvide(PollEventsRepository::class.java, "") {
            PollEventsRepositoryLiveImpl(
                provide<LivestreamPollDataSource>(
                    createKey("", LivestreamPollDataSource::class.java),
                    ParametersHolder()
                ),
                provide<PollInteractedDataStore>(
                    createKey("", PollInteractedDataStore::class.java),
                    ParametersHolder()
                ),
            )
        }

        // Wraps the QuestionEventsRepository entry registered next; LiveViewModel receives it as
        // observeQuestionUseCase.
        singleProvide(ObserveQuestionUseCase::class.java, "") {
            ObserveQuestionUseCase(
                provide<QuestionEventsRepository>(
                    createKey("", QuestionEventsRepository::class.java),
                    ParametersHolder()
                )
            )
        }

        // Live question events come from the channel question data source, paired with
        // QuestionAnsweredDataStore as the second constructor argument.
        singleProvide(QuestionEventsRepository::class.java, "") {
            QuestionEventsRepositoryLiveImpl(
                provide<LivestreamQuestionDataSource>(
                    createKey("", LivestreamQuestionDataSource::class.java),
                    ParametersHolder()
                ),
                provide<QuestionAnsweredDataStore>(
                    createKey("", QuestionAnsweredDataStore::class.java),
                    ParametersHolder()
                ),
            )
        }

        // Wraps the GiveawayEventsRepository entry registered next, following the same
        // use-case-over-repository pattern as polls and questions.
        singleProvide(ObserveGiveawayUseCase::class.java, "") {
            ObserveGiveawayUseCase(
                provide<GiveawayEventsRepository>(
                    createKey("", GiveawayEventsRepository::class.java),
                    ParametersHolder()
                )
            )
        }

        // Live giveaway events come from the channel giveaway data source, paired with
        // GiveawayAnsweredDataStore.
        singleProvide(GiveawayEventsRepository::class.java, "") {
            GiveawayEventsRepositoryLiveImpl(
                provide<LivestreamGiveawayDataSource>(
                    createKey("", LivestreamGiveawayDataSource::class.java),
                    ParametersHolder()
                ),
                provide<GiveawayAnsweredDataStore>(
                    createKey("", GiveawayAnsweredDataStore::class.java),
                    ParametersHolder()
                )
            )
        }

        // The tracker resolves the same "playId", TimeHelper and EventTracker keys that
        // LiveViewModel uses, and LiveViewModel receives the tracker itself as progressTracker.
        singleProvide(LivestreamProgressTracker::class.java, "") {
            LivestreamProgressTrackerImpl(
                eventTrackingRepository = provide<EventTrackingRepository>(
                    createKey("", EventTrackingRepository::class.java),
                    ParametersHolder()
                ),
                timeHelper = provide<TimeHelper>(createKey("", TimeHelper::class.java), ParametersHolder()),
                eventTracker = provide<EventTracker>(createKey("", EventTracker::class.java), ParametersHolder()),
                playId = provide<String>(createKey("playId", String::class.java), ParametersHolder()),
            )
        }
    }
    // Shared feature modules are appended to this scope after the inline module.
    // livestreamChatFeatureScopedModule is the only one called here, taking the version parameter;
    // the others are passed as they are.
    module(streamerFeatureScopedModule)
    module(heartFeatureScopedModule)
    module(usernameFeatureScopedModule)
    module(announcementFeatureScopedModule)
    module(livestreamChatFeatureScopedModule(
        version = version,
    ))
    // Comes from the channelconn package, the same package family as LivestreamWebSocketController
    // and the Livestream*DataSource types resolved in the inline module.
    module(channelConnectorScopedModule)
    module(shoppingFeatureScopedModule)
    module(showroomGatewayFeatureScopedModule)
}
