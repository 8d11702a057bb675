package com.zendevia.common.feed

/**
 * NESTED draws a feed item's title over its thumbnail, STACKED below it.
 */
public enum class FeedTitlePosition {
    NESTED,
    STACKED
}
