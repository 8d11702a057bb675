package com.zendevia.common.livestream

/**
 * The service a livestream is streamed through.
 */
enum class LivestreamProvider {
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
