/*
 * Card text whose descriptions default to title and subTitle.
 */
package com.gg.uma.feature.ism.model

data class WeeklyAdsContextualCard(
    val title: String,
    val subTitle: String,
    val titleContentDescription: String = title,
    val subTitleContentDescription: String = subTitle,
    val pushSection: String = "weeklyad"
)
