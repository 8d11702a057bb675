package com.zendevia.livestream

import com.zendevia.di.module.DiModule
import com.zendevia.di.module.module
import com.zendevia.livestream.internal.settings.data.CachedMultihostSettingsRepository
import com.zendevia.livestream.internal.tracking.QosLivestreamTracker
import com.zendevia.livestream.settings.domain.MultihostLivestreamSettingsRepository
import com.zendevia.livestream.tracking.LivestreamTracker

/**
 * The livestream services that livestream player modules use: the multi-host settings of the
 * environment (fetched once, then cached) and the quality tracker that reports through QoS.
 */
val livestreamServiceModule: DiModule = module {
    singleProvide<MultihostLivestreamSettingsRepository> {
        CachedMultihostSettingsRepository(environmentSettingsRepository = provide())
    }
    singleProvide<LivestreamTracker> {
        QosLivestreamTracker(qosReporter = provide())
    }
}
