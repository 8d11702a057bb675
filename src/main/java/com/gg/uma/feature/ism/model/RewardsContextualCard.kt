/*
 * Describes a rewards card with its sign-in state, where the accessibility texts default to the
 * title and subtitle and the section defaults to "rewards".
 */
package com.gg.uma.feature.ism.model

data class RewardsContextualCard(
    val title: String,
    val subTitle: String,
    val titleContentDescription: String = title,
    val subTitleContentDescription: String = subTitle,
    val isSignedIn:Boolean,
    val pushSection: String = "rewards"
)
