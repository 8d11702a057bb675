/*
 * Builds the dependency-injection scopes for the player activity and its pager. Three scope
 * builders (deep link, feed view, story block) each register a PlayerActivityViewModel and install
 * the shared player modules. The deep-link scope also installs the feed, ads, tracking and other
 * service modules. The feed-view scope relies on ViewOptions being provided from outside it.
 * Entries are looked up with provide() by type and an optional string qualifier, and view models
 * are registered through a private helper that caches a ViewModelProvider.Factory.
 */
package com.zendevia.player.pager

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.ads.adsServiceScopedModule
import com.zendevia.channelconn.lightChannelConnectorScopedModule
import com.zendevia.common.feed.FeedLayout
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.playerCoreScopedModule
import com.zendevia.cta.ctaFeatureModule
import com.zendevia.datatracking.Presentation
import com.zendevia.datatracking.dataTrackingServiceScopedModule
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.DiModule
import com.zendevia.error.errorReportingServiceScopedModule
import com.zendevia.feed.FeedLogger
import com.zendevia.feed.feedServiceScopedModule
import com.zendevia.feed.websocket.FeedWebSocketService
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.BasicFeedElementRepository
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import com.zendevia.player.common.playerCommonFeatureScopedModule
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.storyBlockFeatureScopedModule
import com.zendevia.player.lifecycle.PlaybackEventObserver
import com.zendevia.player.player.PlayerFactory
import com.zendevia.player.player.state.StartEventStateContainer
import com.zendevia.player.pager.internal.PlayerActivityViewModel
import com.zendevia.player.pager.internal.PlayerFeedElementRepositoryImpl
import com.zendevia.player.pager.internal.PlayerPagerFragmentPresenter
import com.zendevia.player.pager.internal.PlayerPagerFragmentView
import com.zendevia.player.pager.internal.PlayerPagerViewModel
import com.zendevia.player.pager.internal.lazy.LazyLoader
import com.zendevia.player.pager.internal.lazy.DefaultLazyLoader
import com.zendevia.player.pager.internal.log.PlayerFeedElementRepositoryLogger
import com.zendevia.player.pager.internal.log.PlayerPagerLogger
import com.zendevia.player.pager.optionmenu.shareFeatureScopedModule
import com.zendevia.viewoptions.LayoutOption
import com.zendevia.viewoptions.ViewOptions
import com.zendevia.viewoptions.viewOptionsScopedModule

/**
 * Binds the activity, the embed instance id under the "embedInstanceId" qualifier and the given
 * ViewOptions. feedViewDataScopedModule, viewOptionsScopedModule and the orchestrator module
 * installed below read these bindings.
 */
fun deepLinkPlayerActivityScope(
    activity: Activity,
    embedInstanceId: String,
    viewOptions: ViewOptions
) = scope {
    module {
        singleProvide<Activity> { activity }
        singleProvide<String>("embedInstanceId") { embedInstanceId }
        singleProvide<ViewOptions> { viewOptions }
        // The store created here is injected into PlayerPagerViewModel as filterDataStore.
        singleProvide<EventFilterDataStore> { EventFilterDataStore() }
        // feedRepository is resolved from the module only when the ViewModelProvider asks the
        // factory to create the view model, not while the scope is being built.
        viewModel { providers ->
            PlayerActivityViewModel(
                feedRepository = providers.provide()
            )
        }
    }

    // Derives the channel id, playlist id, feed resource and presentation from the ViewOptions
    // bound above.
    module(feedViewDataScopedModule)
    module(viewOptionsScopedModule)
    module(playerOrchestratorScopedModule)
    module(playerCoreScopedModule)
    module(adsServiceScopedModule)
    module(dataTrackingServiceScopedModule)
    module(lightChannelConnectorScopedModule)
    module(feedServiceScopedModule)
    module(errorReportingServiceScopedModule)
    module(ctaFeatureModule)
    module(storyBlockFeatureScopedModule)
    module(playerPagerFeatureScopedModule)
    module(shareFeatureScopedModule)
    module(playerCommonFeatureScopedModule)
}

/**
 * Before including this scope we need to have ViewOptions setup, otherwise we will get an exception.
 */
fun feedViewPlayerActivityScope(activity: Activity) = scope {
    module {
        singleProvide<Activity> { activity }
        viewModel { providers ->
            PlayerActivityViewModel(
                feedRepository = providers.provide()
            )
        }
    }

    // Unlike the deep-link scope, no feed, ads, tracking or orchestrator modules are installed
    // here. The pager's lookups of those types are therefore not satisfied by this scope's own
    // modules.
    module(playerPagerFeatureScopedModule)
    module(shareFeatureScopedModule)
    module(playerCommonFeatureScopedModule)
}

/**
 * The getter runs the module block on every access. AnalyticsEventsMapper depends on
 * AutoPlayStatusObservable, and PlayerOrchestrator pulls in the factory, the mapper and the
 * reporter registered here.
 */
val playerOrchestratorScopedModule: DiModule
    get() = module {
        // The autoplay flag and the mute default are read as qualified values, so their qualifier
        // strings must match the ones used where those values are registered.
        singleProvide<AutoPlayStatusObservable> {
            AutoPlayStatusObservable(
                embedInstanceId = provide("embedInstanceId"),
                autoPlayOnFeed = provide("AUTO_PLAY_ON_FEEDVIDW"),
                fullscreenStateHolder = provide(),
                storyBlockObservable = provide()
            )
        }
        singleProvide<AnalyticsEventsMapper> {
            AnalyticsEventsMapper(
                feedResourceInfoProvider = provide(),
                embedInstanceId = provide("embedInstanceId"),
                autoPlayStatusObservable = provide()
            )
        }
        singleProvide<AudioStateObservable> {
            AudioStateObservable(
                muteOnDefault = provide("MUTE_ON_LAUNCH_QUALIFIER"),
                globalAudioManager = provide(),
                embedInstanceId = provide("embedInstanceId")
            )
        }
        singleProvide<VideoAnalystsReporter> {
            VideoAnalystsReporter(
                hostAppAnalyticsReporter = provide(),
            )
        }

        // The players of the scope play on the application context the SDK was started with.
        singleProvide<PlayerFactory> { PlayerFactory(context = provide<Context>()) }
        singleProvide<StartEventStateContainer> { StartEventStateContainer() }

        singleProvide<PlayerOrchestrator> {
            PlayerOrchestrator(
                scopeId = diScope!!.scopeId,
                playerFactory = provide(),
                playbackEventObserver = provideOrNull(
                    createKey("", PlaybackEventObserver::class.java),
                    ParametersHolder()
                ),
                hostAppAnalyticsReporter = provide(),
                analyticsEventsMapper = provide(),
                videoAnalystsReporter = provide()
            )
        }
    }

const val SHOW_FIREWORK_LOGO_QUALIFIER = "SHOW_FIREWORK_LOGO_QUALIFIER"
/**
 * Passed to DefaultLazyLoader as firstNextItemSize.
 */
private const val FIRST_NEXT_ITEMS_SIZE = 2

/**
 * Wires the pager screen. The repository combines the lazy loader, the websocket service and the
 * feed resource, and the view model reads that repository together with the audio and story block
 * state.
 */
val playerPagerFeatureScopedModule: DiModule
    get() = module {
        // A new presenter is built per request. The caller must pass the PlayerPagerFragmentView
        // in the parameters, otherwise error() throws an IllegalStateException that names the
        // missing type.
        factoryProvide<PlayerPagerFragmentPresenter> { paramsHolder ->
            val view = paramsHolder.getOrNull(PlayerPagerFragmentView::class.java, "")
                ?: error("No value found for type ${PlayerPagerFragmentView::class.java}")
            PlayerPagerFragmentPresenter(
                playerPagerFragmentView = view as PlayerPagerFragmentView
            )
        }

        singleProvide<PlayerFeedElementRepositoryLogger> { PlayerFeedElementRepositoryLogger() }

        // Its lazy loader, websocket service and logger come from entries in this module, while
        // the feed repository and the feed resource come from other modules.
        singleProvide<PlayerFeedElementRepository> {
            PlayerFeedElementRepositoryImpl(
                feedRepository = provide(),
                feedResource = provide(),
                feedWebSocketService = provide(),
                lazyLoader = provide(),
                logger = provide()
            )
        }
        // The pages and the CTA button read the same repository through its basic interface.
        singleProvide<BasicFeedElementRepository> { provide<PlayerFeedElementRepository>() }
        // The loader draws items from the feed, ads and ad-settings repositories.
        singleProvide<LazyLoader> {
            DefaultLazyLoader(
                firstNextItemSize = FIRST_NEXT_ITEMS_SIZE,
                feedRepository = provide(),
                adsRepository = provide(),
                adSettingsRepository = provide()
            )
        }
        // The service takes the resolving scope's id as parentScopeId. Its logger is looked up by
        // the same qualifier string that the FeedLogger entry below is registered under, so the
        // two strings must stay equal.
        singleProvide<FeedWebSocketService> {
            FeedWebSocketService(
                parentScopeId = diScope!!.scopeId,
                networkMonitor = provide(),
                logger = provide("FEED_WEB_SOCKET_LOGGER_QUALIFIER")
            )
        }
        singleProvide<FeedLogger>("FEED_WEB_SOCKET_LOGGER_QUALIFIER") { FeedLogger("WebSocket") }

        singleProvide<PlayerPagerLogger> { PlayerPagerLogger() }

        // Two boolean-style settings arrive by qualifier, AUTO_PLAY_ON_COMPLETE_QUALIFIER and
        // MUTE_BUTTON_VISIBILITY_QUALIFIER. playerSharedViewModel and filterDataStore must be
        // registered in an enclosing module.
        viewModel { providers ->
            PlayerPagerViewModel(
                playerFeedElementRepository = providers.provide(),
                autoPlayOnComplete = providers.provide("AUTO_PLAY_ON_COMPLETE_QUALIFIER"),
                storyBlockObservable = providers.provide(),
                audioStateObservable = providers.provide(),
                playerSharedViewModel = providers.provide(),
                muteButtonVisibilityProvided = providers.provide("MUTE_BUTTON_VISIBILITY_QUALIFIER"),
                playerFactory = providers.provide(),
                filterDataStore = providers.provide(),
                logger = providers.provide(),
                videoAnalystsReporter = providers.provide(),
            )
        }
    }

/**
 * Every value here is computed from ViewOptions, so ViewOptions must already be resolvable.
 */
val feedViewDataScopedModule: DiModule
    get() = module {
        singleProvide<String>("CHANNEL_ID_QUALIFIER") {
            // Channel, Playlist and DynamicContent each carry a channelId. Any other resource,
            // including a null one, takes the else branch.
            when (val option = provide<ViewOptions>().baseOption.feedResource) {
                is FeedResource.Channel -> option.channelId
                is FeedResource.Playlist -> option.channelId
                is FeedResource.DynamicContent -> option.channelId
                else -> ""
            }
        }
        singleProvide<String>("PLAYLIST_ID_QUALIFIER") {
            val option = provide<ViewOptions>().baseOption.feedResource
            // Only a Playlist resource carries a playlist id.
            if (option is FeedResource.Playlist) {
                option.playlistId
            } else {
                ""
            }
        }
        singleProvide<FeedResource> {
            // A null resource is replaced by the default here. The id entries above read the raw
            // value, so with a null resource they take their fallback branches instead of reading
            // the default's ids.
            provide<ViewOptions>().baseOption.feedResource
                ?: ViewOptions.DEFAULT_FEED_RESOURCE
        }
        singleProvide<Presentation> {
            // A null layout falls back to LayoutOption.DEFAULT_FEED_LAYOUT. For example, GRID maps
            // to Presentation.GRID. The when has no else branch, so adding a FeedLayout value
            // stops compilation until a branch for it is added.
            when (provide<ViewOptions>().layoutOption.feedLayout
                ?: LayoutOption.DEFAULT_FEED_LAYOUT) {
                FeedLayout.GRID -> Presentation.GRID
                FeedLayout.HORIZONTAL -> Presentation.HORIZONTAL
                FeedLayout.VERTICAL -> Presentation.VERTICAL
            }
        }
    }

/**
 * Installs only the common player module, a fixed compact-state provider and the activity view
 * model.
 */
fun storyBlockPlayerActivityScope() = scope {
    module(playerCommonFeatureScopedModule)

    module {
        singleProvide<StoryBlockCompactStateProvider> {
            // The player activity is marked as not being inside the compact story block view.
            StoryBlockCompactStateProvider(isInCompactStoryBlockView = false)
        }

        viewModel { providers ->
            PlayerActivityViewModel(
                feedRepository = providers.provide()
            )
        }
    }
}

// Registers a lazily created, cached ViewModelProvider.Factory that builds the view model from this module.
private inline fun <reified T : ViewModel> DiModule.viewModel(
    crossinline buildViewModel: (DiModule) -> T
) {
    // Captures the receiver so the anonymous factory's create can hand this module to
    // buildViewModel.
    val module = this
    // The key is the view model class T, but the stored value is a factory that builds T rather
    // than a T itself.
    factories[createKey("", T::class.java)] = object : TypeFactory<ViewModelProvider.Factory> {
        private var factory: ViewModelProvider.Factory? = null

        override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
            // Later builds return the cached factory and ignore paramsHolder.
            factory?.let { return it }
            val newFactory = object : ViewModelProvider.Factory {
                // VM is erased, so the cast does not check modelClass. Each create call builds a
                // new T through buildViewModel whatever class is requested.
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    buildViewModel(module) as VM
            }
            factory = newFactory
            return newFactory
        }
    }
}
