/*
 * Configuration returned by the init call. Each field has a default, so a missing key takes it, as
 * does null under coerceInputValues. The timeouts default to 5000 ms, and the session timeout to
 * 1800000 ms, which is 30 minutes.
 */
package com.raltetia.network.api

import kotlinx.serialization.Serializable

@Serializable
data class NetworkInitResponse(
    val clientTimeoutMilliseconds: Int = 5000,
    val defaultLaunchDelayMilliseconds: Int = 5000,
    val clientSessionTimeoutMilliseconds: Int = 1800000,
    val featureFlags: Map<String, NetworkFeatureFlag> = emptyMap(),
    val fonts: List<NetworkFont> = emptyList(),
)

@Serializable
data class NetworkFeatureFlag(
    val match: Boolean,
)

@Serializable
data class NetworkFont(
    val fontName: String,
    val fontUrl: String,
    val fontPostScriptName: String,
)
