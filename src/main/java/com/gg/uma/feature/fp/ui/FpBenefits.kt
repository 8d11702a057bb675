package com.gg.uma.feature.fp.ui

/**
 * Data class for FP benefits.
 */
data class FpBenefits(
  val title: String = "",
  val list: List<FpBenefitsItem> = emptyList()
)
