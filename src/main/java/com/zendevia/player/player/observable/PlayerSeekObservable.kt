package com.zendevia.player.player.observable

interface PlayerSeekObservable {
    /** The playback position in milliseconds. */
    val currentPosition: Long
}
