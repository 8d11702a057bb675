/*
 * Shared DFTA limits: carousels need two eligible products and keep at most fourteen, and a
 * missing weight becomes a single zero.
 */
package com.gg.uma.feature.personalization.dfta.usecase

internal const val DEFAULT_DFTA_ZONE = 1
internal const val MIN_DFTA_ITEM_IN_RESPONSE = 2
internal const val MAX_DFTA_ITEM_TO_TAKE = 14
private const val zeroWeightAverage = 0.0
internal val zeroWeightAverageList = listOf(zeroWeightAverage)
const val DFTA_ZONE_3 = 3
const val DFTA_ZONE_2 = 2
