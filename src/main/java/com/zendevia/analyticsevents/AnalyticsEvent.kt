package com.zendevia.analyticsevents

/**
 * An event the SDK reports to the host app; the host receives it in its
 * [com.zendevia.bus.FwAnalyticCallable] methods whose parameter type matches.
 */
interface AnalyticsEvent
