/*
 * Builds the chat input view model. When create runs, it resolves five dependencies from the DI
 * module one after another: video info, username repository, chat messages repository, logger and
 * host app analytics reporter. It then passes them to the ChatInputViewModel constructor in that
 * order.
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
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.input.ChatInputViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository

class ChatInputViewModelFactory(
    private val paramsHolder: ParametersHolder,
    private val module: DiModule
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each lookup is keyed by the dependency's Java class and is given a newly constructed
        // ParametersHolder. If any lookup throws, no view model is built.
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

        // The analytics reporter is resolved last, after the logger, so that every argument is
        // ready before the constructor call below.
        val hostAppAnalyticsReporter = module.provide<HostAppAnalyticsReporter>(
            createKey("", HostAppAnalyticsReporter::class.java),
            ParametersHolder()
        )

        // The argument order must match the ChatInputViewModel constructor, because several of
        // these dependencies cannot be told apart by position alone if the signature changes.
        return ChatInputViewModel(
            videoInfo,
            usernameRepository,
            chatMessagesRepository,
            logger,
            hostAppAnalyticsReporter,
        ) as T
    }
}
