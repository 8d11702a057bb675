/*
 * Carries singular and plural titles, a disclaimer, a link and an image URL, each null unless
 * given.
 */
package com.gg.uma.feature.reward.uimodel

data class RewardPointsExpiryUiModel(
    val title: String? = null,
    val titlePlural: String? = null,
    val disclaimer: String? = null,
    val ctaLink: String? = null,
    val imageUrl: String? = null
)
