package com.zendevia.player.pager.livestreamplayer.internal.live.streamer

import com.zendevia.di.module.DiModule
import com.zendevia.di.module.module
import com.zendevia.player.pager.livestreamplayer.internal.live.streamer.data.ActiveStreamersRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.live.streamer.domain.ActiveStreamersRepository

/**
 * The active hosts of a live scope, over the scope's streamer data source.
 */
internal val streamerFeatureScopedModule: DiModule
    get() = module {
        singleProvide<ActiveStreamersRepository> {
            ActiveStreamersRepositoryImpl(streamerDataSource = provide())
        }
    }
