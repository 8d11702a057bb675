package com.zendevia.player.player.observable

interface PlayerVolumeObservable {
    /** The volume from 0 (silent) to 1. */
    val volume: Float
}
