/*
 * Builds the first emoji view model. When create runs, it resolves the same five dependencies as
 * the chat input factory from the DI module: video info, username repository, chat messages
 * repository, logger and analytics reporter. It then passes them in that order to EmojisViewModel.
 * The module registers this factory only when the player version is not V2.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji.EmojisViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository

class EmojisViewModelFactory(
    private val paramsHolder: ParametersHolder,
    private val module: DiModule
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every lookup is keyed by the dependency's Java class and is given a newly constructed
        // ParametersHolder. The paramsHolder field is not passed to any lookup.
        val videoInfo = module.provide<VideoInfo>(
            createKey("", VideoInfo::class.java),
            ParametersHolder()
        )
        val usernameRepository = module.provide<UsernameRepository>(
            createKey("", UsernameRepository::class.java),
            ParametersHolder()
        )
        val chatMessagesRepository = module.provide<ChatMessagesRepository>(
            createKey("", ChatMessagesRepository::class.java),
            ParametersHolder()
        )
        val logger = module.provide<LivestreamLogger>(
            createKey("", LivestreamLogger::class.java),
            ParametersHolder()
        )
        val hostAppAnalyticsReporter = module.provide<HostAppAnalyticsReporter>(
            createKey("", HostAppAnalyticsReporter::class.java),
            ParametersHolder()
        )
        // The constructor arguments follow the order of the lookups above. If any lookup throws,
        // the exception leaves create before the view model exists.
        return EmojisViewModel(
            videoInfo,
            usernameRepository,
            chatMessagesRepository,
            logger,
            hostAppAnalyticsReporter,
        ) as T
    }
}
