/*
 * Binds TrackingFilter to a function found under the tracking-level qualifier. The function is
 * fetched once, but its result is cast to TrackingLevel on each read of the filter's level.
 */
package com.zendevia.tracking.filter

import com.zendevia.common.di.TRACKING_LEVEL_QUALIFIER
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.module
import com.zendevia.tracking.TrackingLevel

val trackingFilterServiceModule = module {
    singleProvide(TrackingFilter::class.java, "") {
        val trackingLevel = provide(createKey(TRACKING_LEVEL_QUALIFIER, Function0::class.java), ParametersHolder())
        TrackingFilter { trackingLevel.invoke() as TrackingLevel }
    }
}
