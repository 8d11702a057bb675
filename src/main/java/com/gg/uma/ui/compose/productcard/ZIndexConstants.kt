package com.gg.uma.ui.compose.productcard

/**
 * Named Float constants from 0f to 21f, each equal to its numeric suffix, so ordering by name
 * matches ordering by value.
 */
object ZIndexConstants {
  const val Z_INDEX_0 = 0f
  const val Z_INDEX_1 = 1f
  const val Z_INDEX_2 = 2f
  const val Z_INDEX_3 = 3f
  const val Z_INDEX_4 = 4f
  const val Z_INDEX_5 = 5f
  const val Z_INDEX_6 = 6f
  const val Z_INDEX_7 = 7f
  const val Z_INDEX_8 = 8f
  const val Z_INDEX_9 = 9f
  const val Z_INDEX_10 = 10f
  const val Z_INDEX_11 = 11f
  const val Z_INDEX_12 = 12f
  const val Z_INDEX_13 = 13f
  const val Z_INDEX_14 = 14f
  const val Z_INDEX_15 = 15f
  const val Z_INDEX_16 = 16f
  const val Z_INDEX_17 = 17f
  const val Z_INDEX_18 = 18f
  const val Z_INDEX_19 = 19f
  const val Z_INDEX_20 = 20f
  /**
   * Highest value defined; anything above 21f needs a new constant.
   */
  const val Z_INDEX_21 = 21f
}
