package com.obdaria.core.analytics.model

/**
 * One optional callback for each result of an Apptentive engagement; a null one ignores that result.
 */
data class ApptentiveEngagementResultCallback(
    val interactionShownCallback: (() -> Unit)? = null,
    val interactionNotShownCallback: (() -> Unit)? = null,
    val errorCallback: (() -> Unit)? = null,
    val exceptionCallback: (() -> Unit)? = null,
)
