package com.zendevia.channelconn.internal

/**
 * A message of the livestream channel: its event [type], its payload and, for replies, the
 * reply status ("ok" or "error").
 */
internal data class ChannelMessage(
    val type: String,
    val payload: Map<String, Any?>,
    val status: String?,
)
