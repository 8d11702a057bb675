/*
 * Describes one profile-completion status row shown in a list of BaseUiModel items.
 */
package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation
import com.dornerel.mcommerce.android.R

/**
 * Only itemClickedOn has no default, so every row must name its navigation target, while uiType
 * defaults to the status-row layout.
 */
data class UserProfileCompleteStatusUIModel(
    val title: String? = "",
    val subTitle: String? = "",
    val itemIndex: Int? = 0,
    val image: Int? = 0,
    val progressIndicatorVal: Int? = 0,
    val itemClickedOn : ProfileCompletionNavigation,
    val btnContentDescription : String = "",
    override var uiType: Int = R.layout.item_user_profile_complete_status
) : BaseUiModel
