package com.dornerel.andexperimentation.model

/**
 * A feature the user is eligible for, with their group. isFromCache is true for results read from
 * the prefetch or on-demand cache, false for those of a fresh call.
 */
data class XerEligiblePrefetchOnDemand(
    val featureId: String?,
    val group: String?,
    val isFromCache: Boolean = false
)
