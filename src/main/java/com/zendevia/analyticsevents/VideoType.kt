package com.zendevia.analyticsevents

/**
 * What kind of content a [VideoInfo] describes.
 */
sealed class VideoType {
    object ShortVideo : VideoType()

    object Ad : VideoType()

    sealed class Livestream : VideoType() {
        object Live : Livestream()

        object Replay : Livestream()

        object Completed : Livestream()

        object Idle : Livestream()
    }
}
