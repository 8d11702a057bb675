package com.obdaria.core.analytics.model

/**
 * A screen known to the analytics module, named by the fragment class that shows it.
 */
interface BaseAnalyticsScreen {
    val fragClassName: String?
}
