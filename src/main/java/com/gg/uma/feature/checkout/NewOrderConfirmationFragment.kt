package com.gg.uma.feature.checkout

/**
 * Top-level so other files in this package can share it.
 */
const val ACCESSIBILITY_DELAY = 300
