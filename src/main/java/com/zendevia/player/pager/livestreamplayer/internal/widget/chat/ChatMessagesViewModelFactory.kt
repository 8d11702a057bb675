/*
 * Builds the chat messages view model from two values: the chat messages repository and a Boolean
 * replay flag. Both are resolved from the DI module.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesViewModel

class ChatMessagesViewModelFactory(
    private val paramsHolder: ParametersHolder,
    private val module: DiModule
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = module.provide<ChatMessagesRepository>(
            createKey("", ChatMessagesRepository::class.java),
            ParametersHolder()
        )
        // The flag is looked up under a named qualifier. The key is built with javaObjectType,
        // which gives java.lang.Boolean rather than the primitive boolean class, so the lookup
        // matches only an entry keyed with that same boxed class.
        val isReplayValue = module.provide<Boolean>(
            createKey("LIVESTREAM_IS_REPLAY_QUALIFIER", Boolean::class.javaObjectType),
            ParametersHolder()
        )
        return ChatMessagesViewModel(repository, isReplayValue) as T
    }
}
