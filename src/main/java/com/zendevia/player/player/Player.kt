package com.zendevia.player.player

import com.zendevia.player.player.commander.PlayerRepeatModeCommander
import com.zendevia.player.player.commander.PlayerSubtitleCommander
import com.zendevia.player.player.controller.PlayerMuteController
import com.zendevia.player.player.controller.PlayerPlaybackController
import com.zendevia.player.player.controller.PlayerSeekController
import com.zendevia.player.player.controller.PlayerVolumeController
import com.zendevia.player.player.observable.PlayerProgressObservable
import com.zendevia.player.player.observable.PlayerSubtitleObservable

/**
 * A video player: playback, seeking, volume and mute, repeat, subtitles and progress.
 */
interface Player :
    PlayerPlaybackController,
    PlayerSeekController,
    PlayerVolumeController,
    PlayerMuteController,
    PlayerRepeatModeCommander,
    PlayerSubtitleCommander,
    PlayerSubtitleObservable,
    PlayerProgressObservable
