package com.zendevia.livestream

import android.view.View

/**
 * Outcome of asking for a livestream player for a livestream's provider.
 */
sealed interface LivestreamPlayerFactoryResult {
    data class Success(val livestreamPlayer: LivestreamPlayer) : LivestreamPlayerFactoryResult

    sealed interface Error : LivestreamPlayerFactoryResult {
        /** No livestream player module for the provider was added to the SDK. */
        object MissingModule : Error

        object UnknownPayload : Error

        object InvalidPlaybackUrl : Error

        object InvalidPayload : Error

        object FetchSettingsError : Error
    }
}

/**
 * Outcome of initializing a livestream player: the view that shows the stream, or why not.
 */
sealed interface LivestreamInitializationResult {
    data class Success(val livestreamView: View) : LivestreamInitializationResult

    sealed interface Error : LivestreamInitializationResult {
        object WrongState : Error

        data class EngineFailed(val cause: Throwable?) : Error
    }
}

/**
 * Outcome of joining the livestream's channel.
 */
sealed interface LivestreamJoinChannelResult {
    object Success : LivestreamJoinChannelResult

    sealed interface Error : LivestreamJoinChannelResult {
        object AlreadyJoined : Error

        object ErrorJoining : Error

        object WrongState : Error
    }
}

/**
 * Outcome of leaving the livestream's channel.
 */
sealed interface LivestreamLeaveChannelResult {
    object Success : LivestreamLeaveChannelResult

    sealed interface Error : LivestreamLeaveChannelResult {
        object NotJoined : Error

        object WrongState : Error
    }
}
