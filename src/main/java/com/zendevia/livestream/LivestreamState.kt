package com.zendevia.livestream

/**
 * The state of a livestream player.
 */
sealed interface LivestreamState {
    object Idle : LivestreamState

    object Initializing : LivestreamState

    object Initialized : LivestreamState

    object Joining : LivestreamState

    object Streaming : LivestreamState

    object Left : LivestreamState

    data class Error(val message: String?) : LivestreamState
}

/**
 * Hears the state changes of a livestream player.
 */
fun interface LivestreamStateListener {
    fun onLivestreamEvent(state: LivestreamState, livestreamId: String)
}

/**
 * A livestream player whose state changes can be followed.
 */
interface LivestreamStateObservable {
    fun addLivestreamStateListener(listener: LivestreamStateListener)

    fun removeLivestreamStateListener(listener: LivestreamStateListener)
}
