/*
 * Records the analytics event for closing the deals splash modal, tagged with the home page and
 * the close link.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.feature.personalization.splashscreen.analytics.SplashAnalytics
import java.util.concurrent.ConcurrentHashMap

internal class DecliningClvSplashAction(private val msgExperiment: String?) :
    Function0<Unit> {
    override operator fun invoke() {
        val customMap = ConcurrentHashMap<String, Any?>()
        customMap["sf.modalLink"] = "splash-screen-deals-for-you|close"
        // A null experiment is sent as the literal no-value, because ConcurrentHashMap rejects
        // null values and the key would otherwise fail.
        customMap["sf.abtestdetails"] = msgExperiment ?: "no-value"
        SplashAnalytics().dismissSplash(
            "modalClick",
            "home",
            customMap
        )
    }
}
