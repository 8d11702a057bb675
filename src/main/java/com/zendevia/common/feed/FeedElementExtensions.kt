/*
 * Derives a video id and an ad flag for each feed element subtype.
 */
package com.zendevia.common.feed

import com.zendevia.common.video.Badge

/**
 * A livestream uses its trailer's id, not its own.
 */
val FeedElement.videoId: String
    get() = when (this) {
        is Livestream -> trailer.id
        is ShowroomLivestream -> videoId
        is Video -> id
        is BeforeVideoAd -> elementId
        is BetweenVideoAd -> elementId
    }

/**
 * A video counts as an ad only when its badge is AD.
 */
val FeedElement.isAd: Boolean
    get() = when (this) {
        is Livestream, is ShowroomLivestream -> false
        is Video -> badge == Badge.AD
        is BeforeVideoAd -> elementIsAd
        is BetweenVideoAd -> elementIsAd
    }
