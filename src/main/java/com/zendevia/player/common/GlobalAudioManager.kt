package com.zendevia.player.common

/**
 * Keeps the sound of the SDK's embeds apart: when one embed unmutes, the audio of every other
 * embed is muted, so only one plays sound at a time.
 */
class GlobalAudioManager {
    private val audioStates = mutableSetOf<AudioStateObservable>()

    @Synchronized
    internal fun register(audioState: AudioStateObservable) {
        audioStates.add(audioState)
    }

    @Synchronized
    internal fun unregister(audioState: AudioStateObservable) {
        audioStates.remove(audioState)
    }

    internal fun onUnmuted(audioState: AudioStateObservable) {
        val others = synchronized(this) {
            audioStates.filter { it.embedInstanceId != audioState.embedInstanceId }
        }
        others.forEach { it.mute() }
    }
}
