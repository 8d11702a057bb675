/*
 * LayoutOption is an immutable group of feed layout settings with a private constructor, so it
 * comes only from its Builder. The Builder keeps one nullable field per setting. Each setter
 * overwrites its field, null included, and returns the Builder so calls can chain. build passes
 * the current values by name into a new instance. Only the layout and the title position have
 * companion defaults; spacing, icon width and the corner values have none here.
 */
package com.zendevia.viewoptions

import com.zendevia.common.feed.FeedLayout
import com.zendevia.common.feed.FeedTitlePosition

/**
 * How the feed lays out its items. Unset values stay null; readers apply the defaults.
 */
public class LayoutOption private constructor(
    public val feedLayout: FeedLayout?,
    public val feedTitlePosition: FeedTitlePosition?,
    public val itemSpacing: Int?,
    public val playIconWidth: Int?,
    public val roundedCorner: Boolean?,
    public val roundedCornerRadius: Int?
) {
    public companion object {
        public val DEFAULT_FEED_LAYOUT: FeedLayout = FeedLayout.HORIZONTAL
        public val DEFAULT_FEED_TITLE_POSITION: FeedTitlePosition = FeedTitlePosition.NESTED
    }

    public class Builder {
        private var feedLayout: FeedLayout? = null
        private var feedTitlePosition: FeedTitlePosition? = null
        private var itemSpacing: Int? = null
        private var playIconWidth: Int? = null
        private var roundedCorner: Boolean? = null
        private var roundedCornerRadius: Int? = null

        public fun feedLayout(feedLayout: FeedLayout?): Builder = apply { this.feedLayout = feedLayout }

        public fun feedTitlePosition(feedTitlePosition: FeedTitlePosition?): Builder = apply {
            this.feedTitlePosition = feedTitlePosition
        }

        public fun itemSpacing(itemSpacing: Int?): Builder = apply { this.itemSpacing = itemSpacing }

        public fun playIconWidth(playIconWidth: Int?): Builder = apply { this.playIconWidth = playIconWidth }

        public fun roundedCorner(roundedCorner: Boolean?): Builder = apply { this.roundedCorner = roundedCorner }

        public fun roundedCornerRadius(roundedCornerRadius: Int?): Builder = apply {
            this.roundedCornerRadius = roundedCornerRadius
        }

        /**
         * Building does not reset the Builder. Calling build again yields another instance with
         * the same values, and later setter calls affect only instances built after them.
         */
        public fun build(): LayoutOption = LayoutOption(
            feedLayout = feedLayout,
            feedTitlePosition = feedTitlePosition,
            itemSpacing = itemSpacing,
            playIconWidth = playIconWidth,
            roundedCorner = roundedCorner,
            roundedCornerRadius = roundedCornerRadius
        )
    }
}
