package com.gg.uma.feature.dashboard.home.ui

/**
 * Combines the two back stack flags into a pair.
 */
internal suspend fun navBackStackPair(first: Boolean?, second: Boolean) = Pair(first, second)
