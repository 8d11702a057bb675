package com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown

import java.util.Locale

/**
 * What the countdown to a livestream shows: nothing once the start has passed, else the time left
 * in the precision that suits it (minutes and seconds within the hour, hours within a day, the day
 * and time within two days or a week, whole days beyond).
 */
internal sealed interface CountDownUiState {
    object Passed : CountDownUiState

    sealed interface Running : CountDownUiState {
        val locale: Locale
        val targetTimeInMillis: Long

        data class LessThan1Hour(
            override val locale: Locale,
            override val targetTimeInMillis: Long,
            val minutes: Int,
            val seconds: Int,
        ) : Running

        data class LessThan24Hours(
            override val locale: Locale,
            override val targetTimeInMillis: Long,
            val hours: Int,
            val minutes: Int,
            val seconds: Int,
        ) : Running

        data class LessThan48Hours(
            override val locale: Locale,
            override val targetTimeInMillis: Long,
        ) : Running

        data class LessThan1Week(
            override val locale: Locale,
            override val targetTimeInMillis: Long,
        ) : Running

        data class MoreThan1Week(
            override val locale: Locale,
            override val targetTimeInMillis: Long,
            val days: Int,
        ) : Running
    }
}
