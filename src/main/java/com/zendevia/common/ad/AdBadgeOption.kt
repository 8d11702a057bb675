/*
 * Holds the ad badge settings. The constructor is private, so Builder is the only way to make one.
 * A field stays null when its setter is never called, and the companion holds a default for each.
 */
package com.zendevia.common.ad

/**
 * The badge shown on ads: whether it is hidden, its label, and whether thumbnails show it too.
 */
public class AdBadgeOption private constructor(
    public val adBadgeIsHidden: Boolean?,
    public val adBadgeLabel: AdBadgeTextType?,
    public val adBadgeShowOnThumbnails: Boolean?
) {
    /**
     * Defaults per field: badge not hidden, labelled AD, shown on thumbnails.
     */
    public companion object {
        public const val DEFAULT_AD_BADGE_IS_HIDDEN: Boolean = false
        public val DEFAULT_AD_BADGE_LABEL: AdBadgeTextType = AdBadgeTextType.AD
        public const val DEFAULT_AD_BADGE_SHOW_ON_THUMBNAILS: Boolean = true
    }

    public class Builder {
        private var adBadgeIsHidden: Boolean? = null
        private var adBadgeLabel: AdBadgeTextType? = null
        private var adBadgeShowOnThumbnails: Boolean? = null

        public fun adBadgeIsHidden(adBadgeIsHidden: Boolean?): Builder = apply {
            this.adBadgeIsHidden = adBadgeIsHidden
        }

        public fun adBadgeLabel(adBadgeLabel: AdBadgeTextType?): Builder = apply {
            this.adBadgeLabel = adBadgeLabel
        }

        public fun adBadgeShowOnThumbnails(adBadgeShowOnThumbnails: Boolean?): Builder = apply {
            this.adBadgeShowOnThumbnails = adBadgeShowOnThumbnails
        }

        /**
         * Passes the fields as they stand, so any unset field stays null in the built option.
         */
        public fun build(): AdBadgeOption = AdBadgeOption(adBadgeIsHidden, adBadgeLabel, adBadgeShowOnThumbnails)
    }
}
