package com.zendevia.ads.player.ima.internal

import com.zendevia.player.common.Playable

/**
 * The commands the IMA ads player view model sends its page: create, prepare, play, pause,
 * resume, rewind and release the player, and tell the CTA whether the player is visible.
 */
internal sealed interface ImaAdsPlayerEvent

internal object InitializePlayerEvent : ImaAdsPlayerEvent

internal data class PrepareVideoEvent(val playable: Playable, val playWhenReady: Boolean) : ImaAdsPlayerEvent

internal object PlayEvent : ImaAdsPlayerEvent

internal object PauseEvent : ImaAdsPlayerEvent

internal object ResumePlayerEvent : ImaAdsPlayerEvent

internal class SeekToStartEvent : ImaAdsPlayerEvent

internal object ReleasePlayerEvent : ImaAdsPlayerEvent

internal data class PlayerVisibilityEvent(val isVisible: Boolean) : ImaAdsPlayerEvent
