package com.gg.uma.feature.checkout.viewmodel

/**
 * Longer accessibility messages stay up more than twice the medium duration (9000 vs 4000).
 */
private const val SNACK_BAR_DURATION_LONG_ACCESSIBILITY_MESSAGE: Long = 9000

private const val SNACK_BAR_DURATION_MEDIUM_ACCESSIBILITY_MESSAGE: Long = 4000
