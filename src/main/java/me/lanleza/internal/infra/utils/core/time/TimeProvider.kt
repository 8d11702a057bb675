package me.lanleza.internal.infra.utils.core.time

import me.lanleza.internal.infra.utils.core.DiProvidable

interface TimeProvider : DiProvidable {
    /** Wall-clock time, epoch milliseconds. */
    val currentTimeMillis: Long

    /**
     * Milliseconds from now to [timeMillis]: positive for a time still ahead, negative for one
     * that has passed.
     */
    fun timeIntervalSinceNow(timeMillis: Long): Long = timeMillis - currentTimeMillis

    /**
     * [timeIntervalSinceNow] in seconds.
     */
    fun timeIntervalSinceNowInSeconds(timeMillis: Long): Double = timeIntervalSinceNow(timeMillis) / 1000.0
}
