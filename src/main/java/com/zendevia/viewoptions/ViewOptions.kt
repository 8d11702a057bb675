/*
 * ViewOptions joins the eight option groups into one immutable value, created only through its
 * Builder. The Builder starts each group from an empty build of that group's own Builder, so a
 * ViewOptions never holds a null group. Each setter replaces a whole group rather than merging
 * into it. build hands the current groups to the private constructor.
 */
package com.zendevia.viewoptions

import com.zendevia.common.ad.AdBadgeOption
import com.zendevia.common.ad.AdOption
import com.zendevia.common.feed.FeedResource

/**
 * Everything a feed view or story block is configured with. Build it with [Builder] or the
 * [viewOptions] DSL.
 */
public class ViewOptions private constructor(
    public val baseOption: BaseOption,
    public val layoutOption: LayoutOption,
    public val titleOption: TitleOption,
    public val playerOption: PlayerOption,
    public val ctaOption: CtaOption,
    public val adOption: AdOption,
    public val adBadgeOption: AdBadgeOption,
    public val storyBlockOption: StoryBlockOption
) {
    public companion object {
        public val DEFAULT_FEED_RESOURCE: FeedResource = FeedResource.Discovery
    }

    public class Builder {
        /**
         * Every default group is built eagerly when the Builder is created. Passing a group to its
         * setter discards that default.
         */
        private var baseOption: BaseOption = BaseOption.Builder().build()
        private var layoutOption: LayoutOption = LayoutOption.Builder().build()
        private var titleOption: TitleOption = TitleOption.Builder().build()
        private var playerOption: PlayerOption = PlayerOption.Builder().build()
        private var ctaOption: CtaOption = CtaOption.Builder().build()
        private var adOption: AdOption = AdOption.Builder().build()
        private var adBadgeOption: AdBadgeOption = AdBadgeOption.Builder().build()
        private var storyBlockOption: StoryBlockOption = StoryBlockOption.Builder().build()

        /**
         * Replacement is whole: to change one field of a group, build a new option with every
         * field you want, since nothing from the previous group carries over.
         */
        public fun baseOption(baseOption: BaseOption): Builder = apply { this.baseOption = baseOption }

        public fun layoutOption(layoutOption: LayoutOption): Builder = apply { this.layoutOption = layoutOption }

        public fun titleOption(titleOption: TitleOption): Builder = apply { this.titleOption = titleOption }

        public fun playerOption(playerOption: PlayerOption): Builder = apply { this.playerOption = playerOption }

        public fun ctaOption(ctaOption: CtaOption): Builder = apply { this.ctaOption = ctaOption }

        public fun adOption(adOption: AdOption): Builder = apply { this.adOption = adOption }

        public fun adBadgeOption(adBadgeOption: AdBadgeOption): Builder = apply {
            this.adBadgeOption = adBadgeOption
        }

        public fun storyBlockOption(storyBlockOption: StoryBlockOption): Builder = apply {
            this.storyBlockOption = storyBlockOption
        }

        public fun build(): ViewOptions = ViewOptions(
            baseOption = baseOption,
            layoutOption = layoutOption,
            titleOption = titleOption,
            playerOption = playerOption,
            ctaOption = ctaOption,
            adOption = adOption,
            adBadgeOption = adBadgeOption,
            storyBlockOption = storyBlockOption
        )
    }
}
