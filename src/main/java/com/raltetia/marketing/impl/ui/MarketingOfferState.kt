/*
 * Immutable window size and breakpoint index for laying out marketing offers.
 */
package com.raltetia.marketing.impl.ui

import androidx.compose.ui.unit.DpSize

data class MarketingOfferState(
    val windowSize: DpSize,
    val breakpointIndex: Int
)
