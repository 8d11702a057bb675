/*
 * Carries header display texts, a content description for each text, and visibility flags as one
 * mutable value.
 */
package com.gg.uma.feature.newmember.model

/**
 * Every property is a var that defaults to an empty string or false, so a default instance has
 * every text empty and every flag off.
 */
data class UserProfileCompleteHeaderUIModel(
    var profileHeaderMainTitleText: String = "",
    var profileHeaderMainTitleContentDesc: String = "",
    var profileHeaderTitleText: String = "",
    var profileHeaderTitleTextContentDesc: String = "",
    var profileSubTitleText: String = "",
    var profileSubTitleTextContentDesc: String = "",
    var profileHeaderTitleTextVisibility: Boolean = false,
    var profileHeaderSubTitleTextVisibility: Boolean = false,
    var profileCompletionIndicatorVisibility: Boolean = false,
    var profileCompletePointsText: String = "",
    var profileCompletePointsTextDesc: String = "",
    var profileCompletePointsTextVisibility: Boolean = false
)
