/*
 * Holds one onboarding carousel image and its description; accessibility importance defaults to
 * true.
 */
package com.gg.uma.feature.mylist.model

data class MyListOnBoardingCarouselData(val imageResId: Int, val imageDesc: String, var isImportantForAccessibility: Boolean = true)
