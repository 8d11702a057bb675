/*
 * Describes a deals card whose accessibility descriptions default to the title and subtitle text
 * and whose pushSection defaults to "deals".
 */
package com.gg.uma.feature.ism.model

data class DealsContextualCard(
    val title: String,
    val subTitle: String = "",
    val titleContentDescription: String = title,
    val subTitleContentDescription: String = subTitle,
    val totalCount: Int = 0,
    val dealsData: List<Pair<String, String>> = emptyList(),
    val pushSection: String = "deals"
)
