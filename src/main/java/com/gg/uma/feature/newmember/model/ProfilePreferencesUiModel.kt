/*
 * Holds the state of one expandable profile preference row, with mutable flags for expansion,
 * loading and API failure plus its child items, drawn with the item_profile_preferences layout by
 * default.
 */
package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

data class ProfilePreferencesUiModel(
    val image: Int?,
    val title: String?,
    val subTitle: String?,
    val itemIndex: Int?,
    var isExpanded: Boolean?,
    var isProgressBarVisible: Boolean?,
    var isApiFailed: Boolean,
    var list: List<BaseUiModel>?,
    var isProfileComplete: Boolean?,
    var profileCompletionStatusLabel: String = "",
    var newLabel: String = "",
    override var uiType: Int = R.layout.item_profile_preferences
) : BaseUiModel {
    /**
     * A null isExpanded counts as collapsed, so the description then ends in "collapsed".
     */
    fun getExpandArrowContentDescription() = title + " " + if (isExpanded == true) " expanded" else " collapsed"
    /**
     * Returns true, hiding the label, unless both the profile-completion-bar flag and the elevated
     * experience are on; only then does the nullable isProfileComplete decide.
     */
    fun hideProfileCompletionLabel() = if (UtilFeatureFlagRetriever.isProfileCompletionBar() && Constants.elevatedUserMboxExperience) isProfileComplete else true
}
