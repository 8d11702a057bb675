package com.zendevia.common.video

/**
 * Reordering constants changes ordinal() and compareTo results.
 */
enum class Badge {
    /**
     * For video ads.
     */
    AD,

    /**
     * For demo videos.
     */
    DEMO,

    FEATURED
}
