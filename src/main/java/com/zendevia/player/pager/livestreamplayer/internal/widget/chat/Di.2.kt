package com.zendevia.player.pager.livestreamplayer.internal.widget.chat

import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule

/**
 * A getter without a backing field, so every read calls module() again.
 */
internal val livestreamChatFeatureScopedModule: DiModule
    get() {
        return module(LivestreamChatFeatureScopedModule)
    }
