package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * UI model for profile legal help.
 */
data class ProfileLegalHelpUiModel(
    val title: String?,
    val subTitle: String?,
    val itemIndex: Int?,
    override var uiType: Int = R.layout.item_profile_legal_help,
) : BaseUiModel
