package com.obdaria.core.analytics.analytics.model

/**
 * Implemented by an activity that sends context data when the lifecycle of the SDK resumes with it.
 */
interface ActivityLifecycleCollector {
    val onResumeContextMap: Map<String, Any?>?
}
