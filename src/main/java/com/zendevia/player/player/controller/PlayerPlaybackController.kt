package com.zendevia.player.player.controller

import com.zendevia.player.player.commander.PlayerPlaybackCommander
import com.zendevia.player.player.observable.PlayerPlaybackObservable

/**
 * Provides methods for handling with player playback state.
 */
interface PlayerPlaybackController : PlayerPlaybackCommander, PlayerPlaybackObservable
