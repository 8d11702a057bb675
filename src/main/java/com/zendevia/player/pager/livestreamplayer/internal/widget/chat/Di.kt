/*
 * Builds the DI module for the chat widget. Each view model class is keyed to a TypeFactory, and
 * each TypeFactory lazily creates one ViewModelProvider.Factory and caches it. Every cached
 * factory gets this module as its source of dependencies, so the dependencies resolve from the
 * same place the factories are registered. The version argument decides which emoji view model
 * gets registered. The top-level property builds a fresh module on every read.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat

import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.player.common.PlayerVersion
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji.EmojisViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji.EmojisViewModelV2
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.input.ChatInputViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage.PinMessageViewModel

internal fun livestreamChatFeatureScopedModule(
    version: PlayerVersion = PlayerVersion.V1,
): DiModule = module {
    // Each view model factory is built once and then reused
    factories[createKey("", ChatMessagesViewModel::class.java)] =
        object : TypeFactory<ViewModelProvider.Factory> {
            private var factory: ViewModelProvider.Factory? = null

            override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
                // The first build stores the factory it creates. Later builds return that cached
                // instance, whatever paramsHolder they are given.
                return factory ?: ChatMessagesViewModelFactory(paramsHolder, this@module).also {
                    factory = it
                }
            }
        }
    // Chat input uses the standalone provider class. That class has the same build-once caching as
    // the inline objects here.
    factories[createKey("", ChatInputViewModel::class.java)] = ChatInputViewModelProvider(this)
    // Only one emoji registration is made for each module. V2 registers EmojisViewModelV2 under
    // its own key. Any other version, including the default V1, registers EmojisViewModel instead.
    // A lookup for the emoji class that was not registered will not find an entry.
    if (version == PlayerVersion.V2) {
        factories[createKey("", EmojisViewModelV2::class.java)] =
            object : TypeFactory<ViewModelProvider.Factory> {
                private var factory: ViewModelProvider.Factory? = null

                override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
                    return factory ?: EmojisViewModelV2Factory(paramsHolder, this@module).also {
                        factory = it
                    }
                }
            }
    } else {
        factories[createKey("", EmojisViewModel::class.java)] =
            object : TypeFactory<ViewModelProvider.Factory> {
                private var factory: ViewModelProvider.Factory? = null

                override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
                    return factory ?: EmojisViewModelFactory(paramsHolder, this@module).also {
                        factory = it
                    }
                }
            }
    }
    // The pin message registration is outside the version check, so it is added for every version.
    factories[createKey("", PinMessageViewModel::class.java)] =
        object : TypeFactory<ViewModelProvider.Factory> {
            private var factory: ViewModelProvider.Factory? = null

            override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
                return factory ?: PinMessageViewModelFactory(paramsHolder, this@module).also {
                    factory = it
                }
            }
        }
}

/**
 * Each read of this property calls the function with the default V1 version and returns a new
 * module. Two reads therefore give two modules with separate factory caches.
 */
internal val livestreamChatFeatureScopedModule: DiModule
    get() {
        return livestreamChatFeatureScopedModule()
    }
