package com.zendevia.ads

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Video

/**
 * Builds the ad elements that the video pager inserts between the feed's elements.
 */
interface AdsRepository {
    /**
     * The ad video served for [adTag] by the ad server, or null when none is served.
     */
    suspend fun createBetweenVideoAdFrom(adTag: String): FeedElement?

    /**
     * An IMA ad played over [video], or null when no ad tag is configured.
     */
    suspend fun createBeforeVideoAdFrom(video: Video): FeedElement?

    /**
     * An IMA pre-roll played over the first element, or null when that element is no video or no
     * pre-roll is configured.
     */
    suspend fun createPreRollBeforeVideoAdFrom(feedElement: FeedElement): FeedElement?
}
