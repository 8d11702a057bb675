package com.zendevia.player.pager.livestreamplayer

import com.zendevia.datatracking.NABOO_BASE_URL_QUALIFIER
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.module
import com.zendevia.player.pager.livestreamplayer.internal.details.data.LivestreamDetailsRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository

/**
 * The SDK-wide bindings of the livestream player: the details of livestreams (interactions and
 * disabled products), shared by the live and replay scopes.
 */
val livestreamPlayerFeatureModule: DiModule = module {
    singleProvide<LivestreamDetailsRepository> {
        LivestreamDetailsRepositoryImpl(
            httpClient = provide(),
            graphqlUrl = provide<String>(NABOO_BASE_URL_QUALIFIER).trimEnd('/') + "/graphql",
        )
    }
}
