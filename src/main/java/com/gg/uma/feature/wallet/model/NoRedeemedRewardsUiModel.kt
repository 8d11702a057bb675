/*
 * Holds an optional image URL, title, disclaimer and link, each defaulting to null.
 */
package com.gg.uma.feature.wallet.model

data class NoRedeemedRewardsUiModel(
    val imageUrl: String? = null,
    val title: String? = null,
    val disclaimer: String? = null,
    val ctaLink: String? = null,
)
