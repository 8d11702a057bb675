/*
 * Sits between the player and a seek bar: player progress fills UiState unless the user is
 * dragging, drag updates move only the shown position and its time, and letting go emits one
 * SeekTo action. The touchLock flag is the shared state, so calls are expected in the order
 * onTrackingStarted, then onProgressChangedByUser, then onTrackingStopped. Positions are
 * millisecond values turned into m:ss or h:mm:ss text in the provider's locale.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.seekbar.presentation

import androidx.lifecycle.ViewModel
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.player.common.Progress
import com.zendevia.utility.SingleEventFlow
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class SeekBarViewModel(
    private val localeProvider: LocaleProvider
) : ViewModel() {

    interface UiAction {
        data class SeekTo(val progress: Int) : UiAction
    }

    /**
     * Defaults of zero and "-" are what the bar shows before the first player update arrives.
     */
    data class UiState(
        val progress: Int = 0,
        val secondaryProgress: Int = 0,
        val progressMax: Int = 0,
        val progressTime: String = "-",
        val progressMaxTime: String = "-",
    ) {
        override fun toString(): String = buildString {
            append("UiState(")
            append("progress=").append(progress).append(", ")
            append("secondaryProgress=").append(secondaryProgress).append(", ")
            append("progressMax=").append(progressMax).append(", ")
            append("progressTime=").append(progressTime).append(", ")
            append("progressMaxTime=").append(progressMaxTime)
            append(")")
        }
    }

    /**
     * True between onTrackingStarted and onTrackingStopped; while set, player updates are dropped
     * so they don't pull the bar away from where the user is dragging.
     */
    private var touchLock = false
    private val _uiActionsFlow = SingleEventFlow<UiAction>()
    val uiActionsFlow: SharedFlow<UiAction>
        get() = _uiActionsFlow
    private val _uiStatesFlow = MutableStateFlow(UiState())
    val uiStatesFlow: StateFlow<UiState>
        get() = _uiStatesFlow

    fun onProgressChangedByPlayer(playerProgress: Progress) {
        if (touchLock) return
        _uiStatesFlow.update {
            it.copy(
                progress = playerProgress.current.toInt(),
                secondaryProgress = playerProgress.buffer.toInt(),
                progressMax = playerProgress.max.toInt(),
                progressTime = progressTime(localeProvider.getLocale(), playerProgress.current),
                progressMaxTime = progressTime(localeProvider.getLocale(), playerProgress.max)
            )
        }
    }

    /**
     * Updates only the position and its text, keeping max and buffer from the last player update;
     * it does not check touchLock.
     */
    fun onProgressChangedByUser(progress: Int) {
        _uiStatesFlow.update {
            it.copy(
                progress = progress,
                progressTime = progressTime(localeProvider.getLocale(), progress.toLong())
            )
        }
    }

    fun onTrackingStarted() {
        touchLock = true
    }

    /**
     * The lock is cleared before the seek is emitted, so the next player update is applied again;
     * seeking happens only here on release, not on each drag step.
     */
    fun onTrackingStopped(progress: Int) {
        touchLock = false
        _uiActionsFlow.tryEmit(UiAction.SeekTo(progress))
    }

    companion object {

        /**
         * Minutes and seconds are zero-padded, e.g. 05:07; with hours the hour is left unpadded,
         * e.g. 1:02:03.
         */
        private const val TIME_FORMAT = "%1\$02d:%2\$02d"
        private const val TIME_FORMAT_WITH_HOUR = "%1\$d:%2\$02d:%3\$02d"

        private fun formatTimer(
            locale: Locale,
            hours: Long,
            minutes: Long,
            seconds: Long
        ): String {
            return if (hours > 0) {
                String.format(
                    locale,
                    TIME_FORMAT_WITH_HOUR,
                    hours,
                    minutes,
                    seconds
                )
            } else {
                String.format(
                    locale,
                    TIME_FORMAT,
                    minutes,
                    seconds
                )
            }
        }

        /**
         * Each unit has the larger units subtracted; e.g. 3,723,000 ms gives 1 hour, 62 - 60 = 2
         * minutes, 3723 - 120 - 3600 = 3 seconds, so "1:02:03", while 65,000 ms gives 0 hours and
         * "01:05".
         */
        private fun progressTime(locale: Locale, progress: Long): String {
            val hours = TimeUnit.MILLISECONDS.toHours(progress)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(progress) - TimeUnit.HOURS.toMinutes(hours)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(progress) -
                TimeUnit.MINUTES.toSeconds(minutes) - TimeUnit.HOURS.toSeconds(hours)

            return formatTimer(locale, hours, minutes, seconds)
        }
    }
}
