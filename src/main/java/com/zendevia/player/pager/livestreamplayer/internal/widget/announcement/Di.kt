package com.zendevia.player.pager.livestreamplayer.internal.widget.announcement

import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule

/**
 * A getter without a backing field, so every read builds the module again.
 */
internal val announcementFeatureScopedModule: DiModule
    get() {
        return announcementFeatureScopedModule()
    }
