package com.zendevia.player.pager.livestreamplayer.internal.utils

import java.util.concurrent.TimeUnit

/**
 * The clock of the livestream countdown and progress tracking: the current time and the bounds
 * the countdown compares its goal against (one hour, 24 hours, 48 hours and a week from now), all
 * in epoch milliseconds.
 */
internal class TimeHelper {
    fun currentTime(): Long = System.currentTimeMillis()

    fun nextHourTime(): Long = currentTime() + TimeUnit.HOURS.toMillis(1)

    fun tomorrowTime(): Long = currentTime() + TimeUnit.DAYS.toMillis(1)

    fun dayAfterTomorrowTime(): Long = currentTime() + TimeUnit.DAYS.toMillis(2)

    fun nextWeekTime(): Long = currentTime() + TimeUnit.DAYS.toMillis(7)
}
