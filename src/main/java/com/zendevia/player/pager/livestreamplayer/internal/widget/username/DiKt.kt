package com.zendevia.player.pager.livestreamplayer.internal.widget.username

import com.zendevia.di.functions.module

/**
 * Everything this module provides comes from UsernameFeatureScopedModule.
 */
internal val usernameFeatureScopedModule =
    module(
        UsernameFeatureScopedModule,
    )
