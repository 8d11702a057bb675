package com.gg.uma.feature.dashboard.home.ui

/**
 * Combines the two order carousel flags into a pair.
 */
internal suspend fun orderCarouselShowedPair(first: Boolean?, second: Boolean) = Pair(first, second)
