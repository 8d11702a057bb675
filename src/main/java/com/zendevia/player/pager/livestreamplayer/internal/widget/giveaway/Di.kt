/*
 * Builds the DI scope of a giveaway view from one module. The module registers factories for the
 * observe and send use cases and a view model factory entry keyed by the view model class. The
 * events repository, feed element id, logger and username repository are resolved by provide calls
 * when each object is built, not when the scope is made.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.scope
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.common.widget.giveaway.domain.usecase.ObserveGiveawayUseCase
import com.zendevia.player.common.widget.giveaway.domain.usecase.SendGiveawayAnswerUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository

/**
 * The scope of a giveaway view: its use cases over the livestream's giveaway events, and the
 * factory of its view model. The events repository, the feed element id and the username
 * repository come from the livestream scope above.
 */
internal fun giveawayFeatureScope(): DiScope = scope {
    module {
        // Both use cases resolve GiveawayEventsRepository through the same provide call, so
        // observing and sending look up one binding.
        factoryProvide<ObserveGiveawayUseCase> {
            ObserveGiveawayUseCase(giveawayEventsRepository = provide<GiveawayEventsRepository>())
        }
        factoryProvide<SendGiveawayAnswerUseCase> {
            SendGiveawayAnswerUseCase(
                feedElementId = provide("feedElementId"),
                giveawayEventsRepository = provide(),
                logger = provide<PlayerLogger>(),
            )
        }
        // Unlike the gateway and heart modules, this TypeFactory keeps the first
        // ViewModelProvider.Factory it builds. It hands that same factory back on every later
        // build and ignores paramsHolder.
        factories[createKey("", GiveawayViewModel::class.java)] =
            object : TypeFactory<ViewModelProvider.Factory> {
                private var factory: ViewModelProvider.Factory? = null

                override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory =
                    factory ?: object : ViewModelProvider.Factory {
                        // The use cases and the username repository are resolved each time create
                        // makes a GiveawayViewModel.
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T = GiveawayViewModel(
                            observeGiveawayUseCase = provide(),
                            sendGiveawayAnswerUseCase = provide(),
                            usernameRepository = provide<UsernameRepository>(),
                        ) as T
                    }.also { factory = it }
            }
    }
}
