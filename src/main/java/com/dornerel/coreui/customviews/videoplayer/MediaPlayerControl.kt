/*
 * Defines the player that UMAMediaController drives: play commands, seeking, and position,
 * duration and buffer values.
 */
package com.dornerel.coreui.customviews.videoplayer

interface MediaPlayerControl {
    fun start()
    fun pause()
    fun stop()
    val duration: Long
    val currentPosition: Long
    fun seekTo(pos: Long)
    val isPlaying: Boolean
    val bufferPercentage: Long
    val isPlayableState: Boolean
}
