package com.zendevia.viewoptions

import com.zendevia.common.feed.FeedResource

/**
 * What the feed loads. A null [feedResource] falls back to [ViewOptions.DEFAULT_FEED_RESOURCE].
 */
public class BaseOption private constructor(
    public val feedResource: FeedResource?
) {
    public class Builder {
        private var feedResource: FeedResource? = null

        public fun feedResource(feedResource: FeedResource?): Builder = apply {
            this.feedResource = feedResource
        }

        public fun build(): BaseOption = BaseOption(feedResource)
    }
}
