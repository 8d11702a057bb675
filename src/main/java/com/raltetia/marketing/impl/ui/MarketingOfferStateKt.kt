/*
 * Composable helper that builds a remembered MarketingOfferState.
 */
@file:JvmName("MarketingOfferStateKt")

package com.raltetia.marketing.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize

/**
 * Keyed only on windowSize, so a new breakpointIndex alone keeps the previous state.
 */
@Composable
fun rememberMarketingOfferState(
    windowSize: DpSize,
    breakpointIndex: Int
) = remember(windowSize) { MarketingOfferState(windowSize, breakpointIndex) }
