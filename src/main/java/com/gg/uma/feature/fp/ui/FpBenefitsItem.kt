/*
 * Holds one benefit's title and image URL, as listed by FpBenefits.
 */
package com.gg.uma.feature.fp.ui

data class FpBenefitsItem (
  val title: String,
  val imageUrl: String
  )
