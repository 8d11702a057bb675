/*
 * Creates an IMA ads loader that reports its ad events and errors to this object, which turns them
 * into the app's ImaAdEvent types for an optional ImaAdListener. Errors map IMA's LOAD and PLAY
 * types to AdErrorType, and ad events map one to one by type, carrying their ad data.
 * CONTENT_RESUME_REQUESTED also fires the onAdSkippedOrEnded hook before the listener is told.
 */
package com.zendevia.player.player.internal.ima

import android.content.Context

import com.zendevia.android.exoplayer2.ext.ima.ImaAdsLoader
import com.zendevia.player.common.ImaAdEvent
import com.zendevia.player.errors.AdErrorType
import com.zendevia.player.listeners.ImaAdListener
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

internal class ImaAdsLoaderWrapper(
    context: Context,
    private val imaAdListener: ImaAdListener?
) : AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

    /**
     * Built once at construction, with this wrapper registered as both the event listener and the
     * error listener, so the loader's callbacks arrive at onAdEvent and onAdError.
     */
    val adsLoader: ImaAdsLoader = ImaAdsLoader.Builder(context)
        .setAdEventListener(this)
        .setAdErrorListener(this)
        .build()

    /**
     * Hook invoked only for CONTENT_RESUME_REQUESTED, before the listener sees that event; by
     * default it does nothing.
     */
    var onAdSkippedOrEnded: (AdEvent) -> Unit = {}

    override fun onAdError(event: AdErrorEvent) {
        // Only LOAD and PLAY have counterparts; any other or missing error type becomes a null
        // AdErrorType, and the error is still reported.
        val adErrorType = when (event?.error?.errorType) {
            AdError.AdErrorType.LOAD -> AdErrorType.LOAD
            AdError.AdErrorType.PLAY -> AdErrorType.PLAY
            else -> null
        }
        // With a null listener the error is dropped; the code number and message are null when the
        // event carries no error.
        imaAdListener?.onImaAdEvent(
            ImaAdEvent.AdError(
                event?.error?.errorCodeNumber,
                event?.error?.toString(),
                adErrorType
            )
        )
    }

    override fun onAdEvent(event: AdEvent) {
        // Missing ad data becomes an empty map, so each mapped event gets a non-null map.
        val adData: Map<String, String> = event?.adData ?: emptyMap()
        val imaAdEvent: ImaAdEvent? = when (event?.type) {
            null -> null
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> ImaAdEvent.AllAdsCompleted(adData)
            AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> ImaAdEvent.AdBreakFetchError(adData)
            AdEvent.AdEventType.CLICKED -> ImaAdEvent.Clicked(adData)
            AdEvent.AdEventType.COMPLETED -> ImaAdEvent.Completed(adData)
            AdEvent.AdEventType.CUEPOINTS_CHANGED -> ImaAdEvent.CuePointsChanged(adData)
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> ImaAdEvent.ContentPauseRequested(adData)
            // The hook runs before ContentResumeRequested is built and delivered; the event is
            // non-null here because the null case matched first.
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                onAdSkippedOrEnded(event!!)
                ImaAdEvent.ContentResumeRequested(adData)
            }
            AdEvent.AdEventType.FIRST_QUARTILE -> ImaAdEvent.FirstQuartile(adData)
            AdEvent.AdEventType.LOG -> ImaAdEvent.Log(adData)
            AdEvent.AdEventType.AD_BREAK_READY -> ImaAdEvent.AdBreakReady(adData)
            AdEvent.AdEventType.MIDPOINT -> ImaAdEvent.Midpoint(adData)
            AdEvent.AdEventType.PAUSED -> ImaAdEvent.Paused(adData)
            AdEvent.AdEventType.RESUMED -> ImaAdEvent.Resumed(adData)
            AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED -> ImaAdEvent.SkippableStateChanged(adData)
            AdEvent.AdEventType.SKIPPED -> ImaAdEvent.Skipped(adData)
            AdEvent.AdEventType.STARTED -> ImaAdEvent.Started(adData)
            AdEvent.AdEventType.TAPPED -> ImaAdEvent.Tapped(adData)
            AdEvent.AdEventType.ICON_TAPPED -> ImaAdEvent.IconTapped(adData)
            AdEvent.AdEventType.ICON_FALLBACK_IMAGE_CLOSED -> ImaAdEvent.IconFallbackImageClosed(
                adData
            )
            AdEvent.AdEventType.THIRD_QUARTILE -> ImaAdEvent.ThirdQuartile(adData)
            AdEvent.AdEventType.LOADED -> ImaAdEvent.Loaded(adData)
            AdEvent.AdEventType.AD_PROGRESS -> ImaAdEvent.AdProgress(adData)
            AdEvent.AdEventType.AD_BUFFERING -> ImaAdEvent.AdBuffering(adData)
            AdEvent.AdEventType.AD_BREAK_STARTED -> ImaAdEvent.AdBreakStarted(adData)
            AdEvent.AdEventType.AD_BREAK_ENDED -> ImaAdEvent.AdBreakEnded(adData)
            AdEvent.AdEventType.AD_PERIOD_STARTED -> ImaAdEvent.AdPeriodStarted(adData)
            AdEvent.AdEventType.AD_PERIOD_ENDED -> ImaAdEvent.AdPeriodEnded(adData)
            // Types of later IMA versions have no ImaAdEvent and reach no listener.
            else -> null
        }
        // A null result from an unknown or missing type, or a null listener, means nothing is
        // reported.
        imaAdEvent?.let { imaAdListener?.onImaAdEvent(it) }
    }
}
