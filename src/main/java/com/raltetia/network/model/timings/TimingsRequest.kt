/*
 * Timings report body; pluginId and pluginName are nullable but have no default, so decoding needs
 * them present.
 */
package com.raltetia.network.model.timings

import kotlinx.serialization.Serializable

@Serializable
data class TimingsRequest(
    val eventTime: String,
    val pluginId: String?,
    val pluginName: String?,
    val timings: List<TimingMetrics>,
)
