/*
 * Turns a fixed goal timestamp into a countdown UI state that refreshes once a second. A ticker
 * flow drives uiState. On each tick the remaining time is recomputed from TimeHelper's current
 * time, and the goal is compared against TimeHelper's boundary times to pick one Running variant,
 * or Passed once the goal is behind. LocaleProvider is read on every tick and its locale is
 * carried in each Running state.
 */
package com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.player.pager.livestreamplayer.internal.utils.TimeHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class CountDownViewModel(
    private val goalDateTime: Long,
    private val timeHelper: TimeHelper,
    private val localeProvider: LocaleProvider
) : ViewModel() {

    /**
     * Emits straight away and then every second without end; it stops only when the collecting
     * coroutine, here viewModelScope, is cancelled.
     */
    private val tickerFlow: Flow<Unit> = flow {
        while (true) {
            emit(Unit)
            delay(1_000L)
        }
    }

    /**
     * Eager sharing starts ticking as soon as the view model is built, and Passed is the value
     * observers see before the first tick lands.
     */
    val uiState: StateFlow<CountDownUiState> = tickerFlow
        .map {
            val milliseconds = goalDateTime - timeHelper.currentTime()
            return@map when {
                // Only a negative difference counts as passed; exactly zero still takes the
                // Running path with every field 0.
                milliseconds < 0 -> CountDownUiState.Passed
                else -> {
                    val locale = localeProvider.getLocale()
                    // Integer division truncates, so each unit is the whole count of the one
                    // below; e.g. 90,061,000 ms gives 90,061 s, 1,501 min, 25 h and 1 day.
                    val seconds: Long = milliseconds / 1000
                    val minutes: Long = seconds / 60
                    val hours: Long = minutes / 60
                    val days: Long = hours / 24
                    // Branches are tried top to bottom against TimeHelper's boundaries, so the
                    // first boundary the goal falls before picks the state.
                    when {
                        goalDateTime < timeHelper.nextHourTime() -> {
                            CountDownUiState.Running.LessThan1Hour(
                                locale = locale,
                                targetTimeInMillis = goalDateTime,
                                minutes = (minutes % 60).toInt(),
                                seconds = (seconds % 60).toInt()
                            )
                        }

                        // Example: 3,725,000 ms left gives hours 1, minutes 62 % 60 = 2 and
                        // seconds 3,725 % 60 = 5.
                        goalDateTime < timeHelper.tomorrowTime() -> {
                            CountDownUiState.Running.LessThan24Hours(
                                locale = locale,
                                targetTimeInMillis = goalDateTime,
                                hours = (hours % 24).toInt(),
                                minutes = (minutes % 60).toInt(),
                                seconds = (seconds % 60).toInt()
                            )
                        }

                        goalDateTime < timeHelper.dayAfterTomorrowTime() -> {
                            CountDownUiState.Running.LessThan48Hours(
                                locale = locale,
                                targetTimeInMillis = goalDateTime
                            )
                        }

                        goalDateTime < timeHelper.nextWeekTime() -> {
                            CountDownUiState.Running.LessThan1Week(
                                locale = locale,
                                targetTimeInMillis = goalDateTime
                            )
                        }

                        else -> {
                            // Here days is the total of whole days left, not reduced by any
                            // modulo.
                            CountDownUiState.Running.MoreThan1Week(
                                locale = locale,
                                targetTimeInMillis = goalDateTime,
                                days = days.toInt()
                            )
                        }
                    }
                }
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            CountDownUiState.Passed
        )

}
