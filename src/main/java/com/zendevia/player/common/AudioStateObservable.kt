package com.zendevia.player.common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The muted state of one embed's players, starting muted when [muteOnDefault] says so. Unmuting
 * mutes the other embeds through the [GlobalAudioManager]; [release] leaves it.
 */
class AudioStateObservable(
    muteOnDefault: Boolean,
    private val globalAudioManager: GlobalAudioManager,
    val embedInstanceId: String,
) {
    private val _mutedState = MutableStateFlow(muteOnDefault)
    val mutedState: StateFlow<Boolean> = _mutedState.asStateFlow()

    val isMuted: Boolean
        get() = _mutedState.value

    init {
        globalAudioManager.register(this)
    }

    fun mute() {
        _mutedState.value = true
    }

    fun unMute() {
        _mutedState.value = false
        globalAudioManager.onUnmuted(this)
    }

    fun toggleMute() {
        if (isMuted) unMute() else mute()
    }

    fun release() {
        globalAudioManager.unregister(this)
    }
}
