/*
 * Declares a DI module that holds a HostAppAnalyticsReporter, built as
 * HostAppAnalyticsReporterImpl from the FwBus instance that the container provides.
 */
package com.zendevia.analyticsevents

import com.zendevia.analyticsevents.internal.HostAppAnalyticsReporterImpl
import com.zendevia.bus.FwBus
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.module

internal val hostAppAnalyticsServiceModule: DiModule = module {
    singleProvide(HostAppAnalyticsReporter::class.java, "") {
        HostAppAnalyticsReporterImpl(provide(createKey("", FwBus::class.java), ParametersHolder()))
    }
}
