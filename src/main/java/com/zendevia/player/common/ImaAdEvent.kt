/*
 * Models IMA ad lifecycle events as a sealed hierarchy so handlers can match each case in a when
 * expression. Every non-error event takes a string-to-string map of ad data and passes it
 * unchanged to the base class. Error events instead carry a code, message and AdErrorType, all
 * nullable, and pass an empty map, so adData on them is always empty.
 */
package com.zendevia.player.common

import com.zendevia.player.errors.AdErrorType

/**
 * adData is fixed at construction and exposed on every subtype, so generic handlers can read it
 * without a type check.
 */
sealed class ImaAdEvent(val adData: Map<String, String>) {

    /**
     * These subclasses are plain classes, not data classes, so equality is by identity rather than
     * by adData content.
     */
    class AllAdsCompleted(adData: Map<String, String>) : ImaAdEvent(adData)
    class AdBreakFetchError(adData: Map<String, String>) : ImaAdEvent(adData)
    class Clicked(adData: Map<String, String>) : ImaAdEvent(adData)
    class Completed(adData: Map<String, String>) : ImaAdEvent(adData)
    class CuePointsChanged(adData: Map<String, String>) : ImaAdEvent(adData)
    class ContentPauseRequested(adData: Map<String, String>) : ImaAdEvent(adData)
    class ContentResumeRequested(adData: Map<String, String>) : ImaAdEvent(adData)
    class FirstQuartile(adData: Map<String, String>) : ImaAdEvent(adData)
    class Log(adData: Map<String, String>) : ImaAdEvent(adData)
    class AdBreakReady(adData: Map<String, String>) : ImaAdEvent(adData)
    class Midpoint(adData: Map<String, String>) : ImaAdEvent(adData)
    class Paused(adData: Map<String, String>) : ImaAdEvent(adData)
    class Resumed(adData: Map<String, String>) : ImaAdEvent(adData)
    class SkippableStateChanged(adData: Map<String, String>) : ImaAdEvent(adData)
    class Skipped(adData: Map<String, String>) : ImaAdEvent(adData)
    class Started(adData: Map<String, String>) : ImaAdEvent(adData)
    class Tapped(adData: Map<String, String>) : ImaAdEvent(adData)
    class IconTapped(adData: Map<String, String>) : ImaAdEvent(adData)
    class IconFallbackImageClosed(adData: Map<String, String>) : ImaAdEvent(adData)
    class ThirdQuartile(adData: Map<String, String>) : ImaAdEvent(adData)
    class Loaded(adData: Map<String, String>) : ImaAdEvent(adData)
    class AdProgress(adData: Map<String, String>) : ImaAdEvent(adData)
    class AdBuffering(adData: Map<String, String>) : ImaAdEvent(adData)
    class AdBreakStarted(adData: Map<String, String>) : ImaAdEvent(adData)
    class AdBreakEnded(adData: Map<String, String>) : ImaAdEvent(adData)
    class AdPeriodStarted(adData: Map<String, String>) : ImaAdEvent(adData)
    class AdPeriodEnded(adData: Map<String, String>) : ImaAdEvent(adData)

    /**
     * The only data subclass; its equality and toString use the three error fields, not adData.
     */
    data class AdError(
        val errorCode: Int?,
        val errorMessage: String?,
        val errorType: AdErrorType?,
    ) : ImaAdEvent(emptyMap())
}
