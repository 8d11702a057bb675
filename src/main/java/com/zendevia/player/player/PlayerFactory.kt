package com.zendevia.player.player

import android.content.Context
import com.zendevia.player.lifecycle.PlaybackEventObserver
import com.zendevia.player.listeners.ImaAdListener
import com.zendevia.player.player.internal.MediaVideoPlayer
import com.zendevia.player.player.internal.ima.ImaAdsLoaderWrapper

/**
 * Builds the players of the SDK: regular video players, and players of videos that carry ads,
 * whose IMA ad events reach the given listener.
 */
class PlayerFactory(private val context: Context) {

    fun createPlayer(elementId: String, eventObserver: PlaybackEventObserver?): Player =
        MediaVideoPlayer(context, elementId, eventObserver)

    fun createAdsSupportedPlayer(
        elementId: String,
        imaAdListener: ImaAdListener?,
        eventObserver: PlaybackEventObserver?,
    ): Player = MediaVideoPlayer(
        context,
        elementId,
        eventObserver,
        // The loader reports the ad breaks of the video to the listener.
        adsLoader = ImaAdsLoaderWrapper(context, imaAdListener),
    )
}
