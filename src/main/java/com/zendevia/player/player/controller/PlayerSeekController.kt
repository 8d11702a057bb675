package com.zendevia.player.player.controller

import com.zendevia.player.player.commander.PlayerSeekCommander
import com.zendevia.player.player.observable.PlayerSeekObservable

/**
 * Provides methods for handling with player position.
 */
interface PlayerSeekController : PlayerSeekCommander, PlayerSeekObservable
