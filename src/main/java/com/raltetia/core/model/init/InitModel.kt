package com.raltetia.core.model.init

/**
 * The SDK configuration the init request answers with: timeouts in milliseconds, remote feature
 * flags and the partner fonts to download.
 */
data class InitModel(
    val clientTimeoutMilliseconds: Int,
    val defaultLaunchDelayMilliseconds: Int,
    val clientSessionTimeoutMilliseconds: Int,
    val featureFlags: Map<String, Boolean>,
    val fonts: List<FontModel>,
)

data class FontModel(
    val name: String,
    val url: String,
    val postScriptName: String,
)
