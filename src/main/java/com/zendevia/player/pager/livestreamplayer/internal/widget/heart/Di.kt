/*
 * Wires the heart widget for a livestream scope. The repository wraps the scope's
 * LivestreamHeartDataSource. The send use case combines it with the feed element id, video info, a
 * logger and the host app analytics reporter. The view model factory builds HeartViewModel from
 * that use case. Unlike the gateway's scoped module, this one is a val built once.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.heart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.channelconn.heart.LivestreamHeartDataSource
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.data.HeartRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.HeartRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.usecase.SendHeartUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.presentation.HeartViewModel

/**
 * The heart widget of a livestream scope: the repository over the scope's heart data source, the
 * send use case, and the view model factory of the heart view.
 */
internal val heartFeatureScopedModule: DiModule = module {
    singleProvide<HeartRepository> {
        HeartRepositoryImpl(heartDataSource = provide<LivestreamHeartDataSource>())
    }
    factoryProvide<SendHeartUseCase> {
        // When provideOrNull finds no logger, the use case gets a new LivestreamLogger tagged
        // Heart.
        SendHeartUseCase(
            streamableId = provide("feedElementId"),
            videoInfo = provide(),
            heartRepository = provide(),
            logger = provideOrNull() ?: LivestreamLogger("Heart"),
            hostAppAnalyticsReporter = provide(),
        )
    }
    // Each build returns a new ViewModelProvider.Factory, and the use case is resolved only inside
    // create.
    factories[createKey("", HeartViewModel::class.java)] = TypeFactory<ViewModelProvider.Factory> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                HeartViewModel(sendHeartUseCase = provide()) as T
        }
    }
}
