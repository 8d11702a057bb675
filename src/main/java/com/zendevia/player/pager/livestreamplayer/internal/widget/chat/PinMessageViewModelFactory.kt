/*
 * Builds the pin message view model. It resolves the chat messages repository from the DI module
 * and passes it as the view model's only dependency.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage.PinMessageViewModel

class PinMessageViewModelFactory(
    private val paramsHolder: ParametersHolder,
    private val module: DiModule
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The repository is looked up on every create, using its class key and a newly constructed
        // ParametersHolder rather than paramsHolder.
        val chatMessagesRepository = module.provide<ChatMessagesRepository>(
            createKey("", ChatMessagesRepository::class.java),
            ParametersHolder()
        )
        return PinMessageViewModel(
            chatMessagesRepository
        ) as T
    }
}
