/*
 * One named timing measurement holding a Long value.
 */
package com.raltetia.network.model.timings

import kotlinx.serialization.Serializable

@Serializable
data class TimingMetrics(
    val name: String,
    val value: Long,
)
