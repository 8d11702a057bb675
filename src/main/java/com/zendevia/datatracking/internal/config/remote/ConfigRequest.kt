package com.zendevia.datatracking.internal.config.remote

/**
 * A VAST document to download.
 */
internal sealed interface ConfigRequest : RemoteConfigMarker

/**
 * The VAST document of an ad, at its [vastTag] URL.
 */
internal data class VastConfigRequest(val vastTag: String) : ConfigRequest

/**
 * The tracking VAST document of the video [videoId] for one play, described by [params].
 */
internal data class TrackingConfigRequest(
    val videoId: String,
    val params: Map<String, String?>,
) : ConfigRequest

/**
 * The result of a download.
 */
internal sealed interface ConfigResult

internal data class ConfigSuccess(val xml: String) : ConfigResult

internal data class ConfigFailure(val code: Int, val error: Throwable?) : ConfigResult
