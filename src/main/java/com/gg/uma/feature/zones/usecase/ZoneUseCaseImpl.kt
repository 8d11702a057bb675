package com.gg.uma.feature.zones.usecase

/**
 * Internal top-level constant, visible throughout the module.
 */
internal const val TAG = "ZoneUseCaseImpl"
