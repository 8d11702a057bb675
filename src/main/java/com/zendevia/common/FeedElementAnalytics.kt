package com.zendevia.common

import com.zendevia.common.feed.BeforeVideoAd
import com.zendevia.common.feed.BetweenVideoAd
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.ShowroomLivestream
import com.zendevia.common.feed.Video

/**
 * The badge of the element as analytics name it (e.g. "ad"); null for elements without one.
 * Livestreams carry the badge of their trailer.
 */
fun FeedElement.getBadge(): String? = when (this) {
    is Video -> badge?.name?.lowercase()
    is BeforeVideoAd -> badge?.name?.lowercase()
    is BetweenVideoAd -> badge?.name?.lowercase()
    is Livestream -> trailer.badge?.name?.lowercase()
    is ShowroomLivestream -> null
}

/**
 * Whether the element has a call to action; null where the element cannot have one.
 */
fun FeedElement.hasCta(): Boolean? = when (this) {
    is Video -> callToAction != null
    is BeforeVideoAd -> callToAction != null
    is BetweenVideoAd -> callToAction != null
    is Livestream -> trailer.callToAction != null
    is ShowroomLivestream -> null
}
