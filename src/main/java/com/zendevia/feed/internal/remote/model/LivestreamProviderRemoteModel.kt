package com.zendevia.feed.internal.remote.model

/**
 * The platform a livestream is broadcast from, as the feed service names it.
 */
internal enum class LivestreamProviderRemoteModel {
    AGORA,
    FACEBOOK,
    INSTAGRAM,
    IVS,
    LINE,
    TIKTOK,
    TWITCH,
    TWITTER,
    YOUTUBE,
}
