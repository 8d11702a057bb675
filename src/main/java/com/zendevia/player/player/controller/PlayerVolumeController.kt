package com.zendevia.player.player.controller

import com.zendevia.player.player.commander.PlayerVolumeCommander
import com.zendevia.player.player.observable.PlayerVolumeObservable

/**
 * Provides methods for handling with player volume.
 */
interface PlayerVolumeController : PlayerVolumeCommander, PlayerVolumeObservable
