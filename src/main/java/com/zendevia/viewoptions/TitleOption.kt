/*
 * TitleOption is an immutable group of title settings made only through its Builder. The Builder
 * holds one nullable field per setting, overwrites it on each setter call and returns itself so
 * calls chain. No companion defaults are defined here, unlike the layout and CTA options.
 */
package com.zendevia.viewoptions

import android.graphics.drawable.Drawable

/**
 * How the feed shows item titles. Unset values stay null.
 */
public class TitleOption private constructor(
    public val showFeedTitle: Boolean?,
    public val feedTitleTextSize: Int?,
    public val feedTitleTextNumberOfLines: Int?,
    public val feedTitleBackgroundDrawable: Drawable?
) {
    public class Builder {
        private var showFeedTitle: Boolean? = null
        private var feedTitleTextSize: Int? = null
        private var feedTitleTextNumberOfLines: Int? = null
        private var feedTitleBackgroundDrawable: Drawable? = null

        public fun showFeedTitle(showFeedTitle: Boolean?): Builder = apply { this.showFeedTitle = showFeedTitle }

        public fun feedTitleTextSize(feedTitleTextSize: Int?): Builder = apply {
            this.feedTitleTextSize = feedTitleTextSize
        }

        public fun feedTitleTextNumberOfLines(feedTitleTextNumberOfLines: Int?): Builder = apply {
            this.feedTitleTextNumberOfLines = feedTitleTextNumberOfLines
        }

        /**
         * The Drawable is passed on as given, so every TitleOption built from this Builder holds
         * that same instance.
         */
        public fun feedTitleBackgroundDrawable(feedTitleBackgroundDrawable: Drawable?): Builder = apply {
            this.feedTitleBackgroundDrawable = feedTitleBackgroundDrawable
        }

        public fun build(): TitleOption = TitleOption(
            showFeedTitle = showFeedTitle,
            feedTitleTextSize = feedTitleTextSize,
            feedTitleTextNumberOfLines = feedTitleTextNumberOfLines,
            feedTitleBackgroundDrawable = feedTitleBackgroundDrawable
        )
    }
}
