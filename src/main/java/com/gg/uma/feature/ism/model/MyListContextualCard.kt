/*
 * Describes a list card with title, subtitle, item count and string pairs, where the accessibility
 * texts default to the visible title and subtitle.
 */
package com.gg.uma.feature.ism.model

data class MyListContextualCard(
    val title: String,
    val subTitle: String = "",
    val titleContentDescription: String = title,
    val subTitleContentDescription: String = subTitle,
    val totalCount: Int = 0,
    val productData: List<Pair<String, String>> = emptyList(),
    val pushSection: String = "prodlist"
)
