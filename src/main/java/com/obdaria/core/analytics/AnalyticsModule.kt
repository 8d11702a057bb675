package com.obdaria.core.analytics

import android.app.Application
import com.obdaria.core.analytics.analytics.AnalyticsEngine
import com.obdaria.core.analytics.analytics.config.AdobeLaunchConfiguration
import com.obdaria.core.analytics.audit.AppDynamicsConfiguration
import com.obdaria.core.analytics.audit.AuditEngine
import com.obdaria.core.analytics.medallia.MedalliaConfiguration
import com.obdaria.core.analytics.medallia.MedalliaEngine
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Entry point of the analytics module. It owns one instance of each engine; the top-level
 * functions of the engines' files call them through ANALYTICS, AUDIT and MEDALLIA.
 */
object AnalyticsModule {

    @JvmField
    val ANALYTICS = AnalyticsEngine()

    @JvmField
    val AUDIT = AuditEngine()

    @JvmField
    val MEDALLIA = MedalliaEngine()

    /**
     * Set by init; null until then.
     */
    @JvmStatic
    var application: Application? = null
        private set

    /**
     * Background pool for analytics work that must not run on the caller's thread.
     */
    @JvmStatic
    val computationExecutor: ExecutorService =
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2))

    /**
     * Audit starts first, so that the other engines can report their own setup errors to it.
     */
    @JvmStatic
    @JvmOverloads
    fun init(
        application: Application,
        debugLogging: Boolean,
        appDynamicsConfig: AppDynamicsConfiguration? = null,
        adobeLaunchConfig: AdobeLaunchConfiguration? = null,
        medalliaConfig: MedalliaConfiguration? = null,
        isAppDLogVerboseEnabled: Boolean = false,
    ) {
        this.application = application
        AUDIT.init(application, debugLogging, appDynamicsConfig, isAppDLogVerboseEnabled)
        ANALYTICS.init(application, debugLogging, adobeLaunchConfig)
        MEDALLIA.init(application, medalliaConfig)
    }
}
