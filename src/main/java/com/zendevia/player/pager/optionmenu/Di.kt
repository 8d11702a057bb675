/*
 * Wires up dependency injection for the player's option menu sheet and its share feature. One
 * scope builder installs the image loader module and registers a factory for the sheet's view
 * model. That view model takes flags, logo config, player collaborators and a share use case from
 * the container, and a feed element and a string from the caller's parameters. A separate module
 * builder says how the share helper, resource provider and share use case are built from the host
 * Activity and tracking services. Two private helpers adapt the container to
 * ViewModelProvider.Factory and read parameters by type.
 */
package com.zendevia.player.pager.optionmenu

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.player.PlayerUiOption
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.di.scope.DiScope
import com.zendevia.error.FwErrorReporter
import com.zendevia.feed.FeedRepository
import com.zendevia.imageloading.firework.imageLoaderModule
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.ShareContentHelper
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.share.ShareCurrentContentUseCase
import com.zendevia.player.common.share.ShareResourceProvider
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.pager.optionmenu.internal.OptionMenuSheetViewModel
import com.zendevia.viewoptions.LogoConfig
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope

/**
 * The view model factory registered here succeeds only if the enclosing scope also supplies
 * everything provide() asks for below, including the ShareCurrentContentUseCase that
 * shareFeatureScopedModule knows how to build.
 */
internal val shareDialogFragmentScope: DiScope.() -> Unit = {
    module(imageLoaderModule)
    module {
        // The feed element and the title come from the parameters handed to the view model factory
        viewModel<OptionMenuSheetViewModel> { paramsHolder ->
            val playerUiOption: PlayerUiOption = provide()
            // Parameters are looked up by type alone with an empty qualifier, so the holder must
            // carry a FeedElement and a String here; a missing one throws IllegalStateException
            // when the view model is created.
            val feedElement: FeedElement = paramsHolder.get()
            // Several Boolean flags share one type, so each is told apart only by its qualifier
            // string; showSubtitle below follows the same pattern.
            val showFireworkLogo: Boolean = provide(qualifier = "SHOW_FIREWORK_LOGO_QUALIFIER")
            val showShareButton: Boolean = provide(qualifier = "SHARE_BUTTON_VISIBILITY_QUALIFIER")
            // Unlike the other flags, the caption setting comes from the injected PlayerUiOption
            // rather than a qualified Boolean.
            val showCaption: Boolean = playerUiOption.videoDetailsOption.showCaption
            val logoConfig: LogoConfig = provide()
            val playerSharedViewModel: PlayerSharedViewModel = provide()
            // The String parameter read here as the title is passed on as brandUrl.
            val title: String = paramsHolder.get()
            val shareCurrentContentUseCase: ShareCurrentContentUseCase = provide()
            val playerOrchestrator = provide<PlayerOrchestrator>()
            val subtitleHelper = provide<SubtitleHelper>()
            val pipObservable = provide<PipObservable>()
            val showSubtitle: Boolean = provide(qualifier = "PLAYER_SHOW_SUBTITLE_QUALIFIER")

            OptionMenuSheetViewModel(
                feedElement = feedElement,
                showFireworkLogo = showFireworkLogo,
                showShareButton = showShareButton,
                showCaption = showCaption,
                logoConfig = logoConfig,
                playerSharedViewModel = playerSharedViewModel,
                brandUrl = title,
                shareCurrentContentUseCase = shareCurrentContentUseCase,
                playerOrchestrator = playerOrchestrator,
                subtitleHelper = subtitleHelper,
                pipObservable = pipObservable,
                showSubtitle = showSubtitle,
            )
        }
    }
}

internal val shareFeatureScopedModule: DiModule.() -> Unit = {
    factoryProvide<ShareContentHelper> {
        // The Activity must already be bound in the surrounding scope, because both the share
        // helper and the resource provider are built around it.
        val activity = provide<Activity>()
        ShareContentHelper(activity)
    }

    factoryProvide<ShareResourceProvider> {
        val activity = provide<Activity>()
        ShareResourceProvider(activity)
    }

    factoryProvide<ShareCurrentContentUseCase> {
        val eventTracker = provide<EventTracker>()
        val hostAppAnalyticsReporter = provide<HostAppAnalyticsReporter>()
        // These two are built by the factories registered just above in this module.
        val shareResourceProvider = provide<ShareResourceProvider>()
        val playerLogger = provide<PlayerLogger>()
        val feedRepository = provide<FeedRepository>()
        val shareContentHelper = provide<ShareContentHelper>()
        val fwErrorReporter = provide<FwErrorReporter>()
        val feedResourceInfoProvider = provide<FeedResourceInfoProvider>()
        // This String and the callback are resolved by named qualifiers, so the surrounding scope
        // must register them under exactly these names.
        val embedInstanceId = provide<String>("embedInstanceId")
        val shareUrlCallback = provide<ShareUrlCallback>("SHARE_URL_CALLBACK")
        val autoPlayStatusObservable = provide<AutoPlayStatusObservable>()

        ShareCurrentContentUseCase(
            eventTracker = eventTracker,
            analyticsReporter = hostAppAnalyticsReporter,
            resourceProvider = shareResourceProvider,
            logger = playerLogger,
            feedRepository = feedRepository,
            shareHelper = shareContentHelper,
            errorReporter = fwErrorReporter,
            feedResourceInfoProvider = feedResourceInfoProvider,
            embedInstanceId = embedInstanceId,
            shareUrlCustomCallback = shareUrlCallback,
            autoPlayStatusObservable = autoPlayStatusObservable,
        )
    }
}

/**
 * The host app's hook that may rewrite a share URL before it is shared.
 */
internal typealias ShareUrlCallback = suspend (String, VideoInfo) -> String?

/**
 * Registers the view model [VM] of the option menu: its factory builds it with [create] from the
 * parameters the view model is requested with.
 */
private inline fun <reified VM : ViewModel> DiModule.viewModel(
    crossinline create: (ParametersHolder) -> VM,
) {
    // The entry is keyed by an empty qualifier and the view model's class, and it yields a
    // ViewModelProvider.Factory rather than the view model itself, so the view model is built only
    // when a ViewModelProvider asks that factory, using the parameters given to this TypeFactory.
    factories[createKey("", VM::class.java)] = TypeFactory<ViewModelProvider.Factory> { paramsHolder ->
        object : ViewModelProvider.Factory {
            // The requested modelClass is never checked; whatever create builds is cast to the T
            // the provider asked for.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create(paramsHolder) as T
        }
    }
}

/**
 * The parameter of type [T] the caller passed, with no qualifier; a missing one throws.
 */
private inline fun <reified T : Any> ParametersHolder.get(): T =
    getOrNull(T::class.javaObjectType, "") ?: throw IllegalStateException("No parameter of type ${T::class.java}")
