/*
 * How a feed arranges its items: grid, horizontal or vertical.
 */
package com.zendevia.common.feed

public enum class FeedLayout {
    GRID,
    HORIZONTAL,
    VERTICAL
}
