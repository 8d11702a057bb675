package com.gg.uma.feature.deals.viewmodel

internal val initialMediumBannerPositions: List<Int> = listOf(18, 37, 56)

/**
 * Mutable copy, so changes to it never touch initialMediumBannerPositions.
 */
internal val mediumBannerPositions: MutableList<Int> = initialMediumBannerPositions.toMutableList()

/**
 * Same three values as initialMediumBannerPositions.
 */
const val MEDIUM_BANNER_GOOGLE_ROW10_INDEX = 18

const val MEDIUM_BANNER_GOOGLE_ROW20_INDEX = 37

const val MEDIUM_BANNER_GOOGLE_ROW30_INDEX = 56
