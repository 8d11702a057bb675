package com.zendevia.feed.internal.remote.model

/**
 * The badge of a video as the feed service names it.
 */
internal enum class BadgeRemoteModel {
    AD,
    DEMO,
    FEATURED,
}
