/*
 * Gives the DI container a ViewModelProvider.Factory by building one ChatMessagesViewModelFactory
 * and reusing it.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat

import androidx.lifecycle.ViewModelProvider

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.module.DiModule

internal class ChatViewModelFactory1(private val module: DiModule) :
    TypeFactory<ViewModelProvider.Factory> {

    private var factory: ViewModelProvider.Factory? = null

    override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
        // The first call fixes the paramsHolder in use; later calls return the cached factory and
        // ignore the holder they pass.
        return factory ?: ChatMessagesViewModelFactory(paramsHolder, module).apply {
            factory = this
        }
    }
}
