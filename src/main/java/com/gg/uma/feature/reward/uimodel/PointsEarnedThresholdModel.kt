/*
 * Holds a title and toast count for the range minLimit to maxLimit, both zero by default.
 */
package com.gg.uma.feature.reward.uimodel

data class PointsEarnedThresholdModel(
    val title: String? = null,
    val minLimit: Int = 0,
    val maxLimit: Int = 0,
    val toastCount: Int? = 0
)
