package com.gg.uma.feature.progressiveflow

/**
 * Top-level, so it is used with no class qualifier.
 */
const val PAYMENT = "Payment"
