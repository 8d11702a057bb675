package com.zendevia.datatracking.internal.commerce.trafficsource

import com.zendevia.utility.TimeHelper
import java.util.concurrent.TimeUnit

/**
 * The times of traffic sources: now, and until when a source seen now stays valid.
 */
internal class TrafficSourceTimeProvider(
    private val timeHelper: TimeHelper,
) {
    fun nowMillis(): Long = timeHelper.getNowTimeMillis()

    fun expiryMillis(expirationHours: Int): Long = nowMillis() + TimeUnit.HOURS.toMillis(expirationHours.toLong())
}
