/*
 * Gives the chat input view model factory to the DI module. It builds the factory once and then
 * reuses it.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat

import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.module.DiModule

class ChatInputViewModelProvider(
    private val module: DiModule
) : TypeFactory<ViewModelProvider.Factory> {

    private var factory: ViewModelProvider.Factory? = null

    /**
     * The first call stores the factory it creates. Later calls return that same instance and
     * ignore their paramsHolder.
     */
    override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
        return factory ?: ChatInputViewModelFactory(paramsHolder, module).also {
            factory = it
        }
    }

}
